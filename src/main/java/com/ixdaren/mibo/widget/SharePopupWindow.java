/*
 * Popup share menu that inflates its layout, binds the item views with ButterKnife and measures
 * itself once at construction. toggle and toggleBelow use that size to place it above an anchor
 * view, and tapping an item sends a numeric share code to the listener and closes the popup.
 * release drops the listener and the bindings and may be called only once, because a second call
 * reaches unbind again, which throws.
 */
package com.ixdaren.mibo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.util.Logger;

public class SharePopupWindow extends PopupWindow {
    private View contentView;
    private Context context;
    private int popupHeight = 0;
    private int popupWidth = 0;
    //分享监听
    private OnShareLintener shareListener = null;

    @BindView(R.id.share_qq)
    LinearLayout qqLayout ;

    @BindView(R.id.share_qq_top)
    View topQqView ;


    private Unbinder unbinder ;

    public SharePopupWindow(Context context) {
        super(context);

        this.context = context ;

        //设置动画
        this.setAnimationStyle(com.ixdaren.mibo.R.style.popwin_anim_style);

        initView();
    }

    private void initView() {

        contentView = LayoutInflater.from(context).inflate(com.ixdaren.mibo.R.layout.pop_share, null);
        // qqLayout and topQqView stay null until this call fills them and hooks the item clicks to
        // onClick.
        unbinder = ButterKnife.bind(this,contentView);

        this.setContentView(contentView);
        this.setFocusable(true);

        int width = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.share_pop_width) ;
        Logger.log("width:"+width);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.update();


        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 测量内容尺寸，用于计算弹出位置
        contentView.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so these are the content's natural size, not the
        // width set above.
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();

    }

    public void release(){
        shareListener = null ;
        if(unbinder != null){
            unbinder.unbind();
        }
    }


    public SharePopupWindow setShareListener(OnShareLintener shareListener) {
        this.shareListener = shareListener;
        return this ;
    }

    @SuppressLint("NewApi")
    public void toggle(View view){
        if(isShowing()){
            dismiss();
        }else{
            // With gravity 0 the offsets are screen coordinates: for an anchor at x 500 and a
            // popup 200 wide, x is 500 - 200 + 50 = 350, so the popup spans 350 to 550 and its
            // bottom touches the anchor's top.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //显示在控件上方
            this.showAtLocation(view,0,location[0]-popupWidth+popupWidth/4,location[1]-popupHeight);
        }
    }

    @SuppressLint("NewApi")
    public void toggleBelow(View view){
        // Nothing in this class shows the QQ item and its divider again, so later toggle calls
        // also open without them.
        qqLayout.setVisibility(View.GONE);
        topQqView.setVisibility(View.GONE);
        if(isShowing()){
            dismiss();
        }else{
            // popupHeight was measured with the QQ item visible, so adding one item height lowers
            // the popup by the space the hidden item frees.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //隐藏QQ项后向下补偿一个分享项的高度
            this.showAtLocation(view,0,location[0]-popupWidth+popupWidth/4,location[1]-popupHeight+ context.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.share_item_height));
        }
    }

    @OnClick({R.id.share_wx, R.id.share_pyq, R.id.share_qq, R.id.share_qzone, R.id.share_sina})
    public void onClick(View view){
        // Codes per id: share_wx 5, share_pyq 3, share_qq 2, share_qzone 4, share_sina 1, and 1
        // for any other id; the popup closes even when no listener is set.
        int shareType = 1 ;
        switch (view.getId()){
            case R.id.share_wx:
                shareType = 5 ;
                Logger.log("微信");
                break ;

            case R.id.share_pyq:
                shareType = 3 ;
                Logger.log("朋友圈");
                break ;

            case R.id.share_qq:
                shareType = 2 ;
                Logger.log("QQ");
                break ;

            case R.id.share_qzone:
                shareType = 4 ;
                Logger.log("QQ空间");
                break ;

            case R.id.share_sina:
                shareType = 1 ;
                Logger.log("新浪");
                break ;
        }
        if(shareListener != null){
            shareListener.onShareResult(shareType);
        }
        dismiss();
    }
}
