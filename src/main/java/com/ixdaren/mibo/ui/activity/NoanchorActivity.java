/*
 * Builds the no-anchor room from the intent extras: the anchor's entry data is copied into a
 * UserBean and handed to a LiveFragment, which is paged next to a LiveCleanFragment. Back presses
 * go to the live fragment, and presenter errors are shown as toasts. On destroy the presenter is
 * called with the live id before it is detached.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveFragmentAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.mvp.presenter.NoanchorPresenter;
import com.ixdaren.mibo.mvp.view.NoanchorMvpView;
import com.ixdaren.mibo.ui.fragment.LiveCleanFragment;
import com.ixdaren.mibo.ui.fragment.LiveFragment;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A live room with no anchor on camera (live_info type "1"): the room as PlayerActivity shows it,
 * without the player. Extras as for PlayerActivity: head_list (UserEntryBean), room_id, live_id.
 * Leaving sends the viewer's exit.
 */
public class NoanchorActivity extends BaseActivity implements NoanchorMvpView {

    @BindView(R.id.noanchor_viewpager)
    ViewPager viewPager;
    @Inject
    NoanchorPresenter presenter;

    /**
     * Set in initView and used again by onBackPressed.
     */
    private LiveFragment liveFragment;
    /**
     * Starts as "" but is replaced by the live_id extra, which is null when that extra is absent;
     * onDestroy passes it to the presenter.
     */
    private String liveId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noanchor;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // The view attached here is detached again in onDestroy.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        String roomId = getIntent().getStringExtra("room_id");
        liveId = getIntent().getStringExtra("live_id");
        UserEntryBean entryInfo = getIntent().getParcelableExtra("head_list");
        // The head_list extra and its anchor info must be present, or this line or the copy below
        // throws.
        UserEntryBean.AnchorInfoBean anchor = entryInfo.getAnchor_info();

        // The anchor's fields are copied one by one into a UserBean, the type LiveFragment takes
        // for the anchor.
        UserBean user = new UserBean();
        user.setId(anchor.getId());
        user.setSex(anchor.getSex());
        user.setDiamond_num(anchor.getDiamond_num());
        user.setLevel(anchor.getLevel());
        user.setAvatar(anchor.getAvatar());
        user.setAddress(anchor.getAddress());
        user.setCoin_num(anchor.getCoin_num());
        user.setNick_name(anchor.getNick_name());
        user.setSignature(anchor.getSignature());
        user.setReceive_num(anchor.getReceive_num());
        user.setIs_followed(anchor.is_followed());

        liveFragment = LiveFragment.newInstance(false, roomId, liveId, user, entryInfo.getLast_card_info(),
                entryInfo.getDealer_info(), entryInfo.getActivity_info(), false, entryInfo.getTimer());
        // Page 0 is a LiveCleanFragment and page 1 the room; setCurrentItem(1) opens on the room,
        // so swiping back shows page 0.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveCleanFragment());
        fragments.add(liveFragment);
        viewPager.setAdapter(new LiveFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(1);

        // The viewer list and the notice are passed to the fragment only after it has been placed
        // in the pager.
        liveFragment.addHeadList(entryInfo.getUser_list());
        liveFragment.showDelayedMessage(entryInfo.getNotice_info());
    }

    @Override
    public void showError(int code, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here; what back does
        // is left to the live fragment.
        liveFragment.handleBackPress();
    }

    @Override
    protected void onDestroy() {
        // The presenter is called while still attached, then detached, and only then does the base
        // class tear down.
        presenter.loadUserEntry(liveId);
        presenter.detachView();
        super.onDestroy();
    }
}
