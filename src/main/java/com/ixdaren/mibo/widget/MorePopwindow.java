/*
 * Popup menu with two actions: toggling whether the game is hidden, and opening the help dialog
 * for the current game. show toggles the popup. When it is closed, show sets the icon and label
 * from the hidden state it is given and places the popup below the anchor. A click on the toggle
 * calls the listener with the opposite of that state, and a click on help logs an analytics event
 * and reuses one lazily created LiveHelpDialog. Both actions close the popup. release frees the
 * dialog, unbinds the views and drops the listener.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dialog.LiveHelpDialog;
import com.ixdaren.mibo.util.Logger;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class MorePopwindow extends PopupWindow {

    @BindView(R.id.more_gone_img)
    ImageView moreGoneImg;
    @BindView(R.id.more_gone_txt)
    TextView mTextView;
    private View contentView;
    private Context context;
    private Unbinder unbinder;
    /**
     * Natural content size measured once in initView and used to place the popup beside the
     * anchor.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * Hidden state given to the last show that opened the popup; onClick reports the opposite of
     * it.
     */
    private boolean gameHidden;

    private OnHideGameListener hideGameListener;

    public interface OnHideGameListener {
        void onGameHidden();
        void onGameShown();
    }
    public void setOnHideGameListener(OnHideGameListener hideGameListener) {
        this.hideGameListener = hideGameListener;
    }

    public MorePopwindow(Context context) {
        super(context);
        this.context = context;
        setAnimationStyle(R.style.popwin_anim_style);
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_more, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Focusable and touchable outside, so a touch outside the popup closes it.
        setFocusable(true);
        int w = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.more_pop_width);
        Logger.debug("width:"+w);
        setWidth(w);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // Measuring with both specs 0 (UNSPECIFIED) gives the layout's natural size before it is
        // shown.
        contentView.measure(0, 0);
        contentHeight = contentView.getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();
        // Default id used if help is clicked before any show call.
        gameId = "1";
    }

    private LiveHelpDialog liveHelpDialog;
    private String gameId;

    @OnClick({R.id.more_gone, R.id.more_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_gone:
                if (hideGameListener != null) {
                    // If the game is hidden, the toggle shows it, and the other way round.
                    if (gameHidden) {
                        hideGameListener.onGameShown();
                    } else {
                        hideGameListener.onGameHidden();
                    }
                }
                dismiss();
                break;
            case R.id.more_help:
                TCAgent.onEvent(context, "点击直播间游戏说明");
                MobclickAgent.onEvent(context, "点击直播间游戏说明");
                if (liveHelpDialog == null)
                    liveHelpDialog = new LiveHelpDialog(context);
                liveHelpDialog.showHelp(gameId);
                dismiss();
                break;
        }
    }

    public void show(View anchor, boolean isGone, String gameId) {
        // The id is updated even when this call only closes an open popup.
        this.gameId = gameId;
        // Calling show while the popup is open closes it instead.
        if (isShowing()) {
            dismiss();
        } else {
            this.gameHidden = isGone;
            if (isGone) {
                moreGoneImg.setImageResource(R.mipmap.ic_game_display);
                mTextView.setText(context.getApplicationContext().getResources().getText(R.string.tv_more_visable));
            } else {
                moreGoneImg.setImageResource(R.mipmap.ic_game_clearscreen);
                mTextView.setText(context.getApplicationContext().getResources().getText(R.string.tv_more_gone));
            }
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: anchor x 600 and content width 300 give 600 - 300 + 100 = 400, so the
            // popup's right third overlaps the anchor; y is just below the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - contentWidth + (contentWidth / 3), location[1] + anchor.getHeight());
        }
    }

    /**
     * After this the bound views are null, so the popup should not be shown again.
     */
    public void release() {
        if (liveHelpDialog != null) liveHelpDialog.destroyDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideGameListener = null;
    }
}
