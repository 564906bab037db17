/*
 * Shows the summary after a live broadcast ends. initView reads the live, room and anchor ids and
 * the anchor image from the starting intent. initData then asks the presenter to end the live and
 * shows the loading dialog. The presenter answers with showEndLiveInfo or showError, and each
 * closes the dialog. The home button starts HomeActivity and does not finish this screen.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.LiveEndInfo;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.EndLivePresenter;
import com.ixdaren.mibo.mvp.view.EndLiveMvpView;
import com.ixdaren.mibo.util.ToastUtil;

import javax.inject.Inject;

public class EndliveActivity extends BaseActivity implements EndLiveMvpView{
    @Inject
    EndLivePresenter presenter;
    @BindView(R.id.endlive_tv_look)
    TextView endliveTvLook;
    @BindView(R.id.endlive_tv_doma)
    TextView endliveTvDoma;
    private LoadingDialog loadingDialog;

    @BindView(R.id.endlive_anchor_head)
    SimpleDraweeView mAnchorHeadView;

    private String liveId;
    private String roomId;
    private String anchorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_endlive;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog=new LoadingDialog(this);

        // A missing extra comes back as null and is passed to the presenter as is.
        liveId = getIntent().getStringExtra("live_id");
        roomId = getIntent().getStringExtra("room_id");
        anchorId= getIntent().getStringExtra("anchor_id");

        mAnchorHeadView.setImageURI(getIntent().getStringExtra("anchor_img"));
    }

    @Override
    protected void initData() {
        // Relies on initView having run first, because it fills the three ids and creates the
        // dialog.
        presenter.endLive(liveId, roomId, anchorId);
        loadingDialog.show();
    }

    @OnClick(R.id.endlive_tv_home)
    public void onClick() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void showEndLiveInfo(LiveEndInfo liveInfo) {
        loadingDialog.dismissDialog();
        // An empty or null count shows "0" instead of a blank label.
        endliveTvLook.setText(TextUtils.isEmpty(liveInfo.getSee_num()) ?"0":liveInfo.getSee_num());
        endliveTvDoma.setText(TextUtils.isEmpty(liveInfo.getReceipt_diamond())?"0":liveInfo.getReceipt_diamond());
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this,errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other screens, this detaches the presenter before super.onDestroy runs.
        presenter.detachView();
        super.onDestroy();
    }

}
