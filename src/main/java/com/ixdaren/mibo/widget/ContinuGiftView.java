/*
 * Fills its views and remembers the gift, sender and time through setData. startShow (re)arms one
 * pending timer. Each setGiftCount adds to the count and calls startShow, so a running combo keeps
 * the slot up. When the timer fires, the slot changes its own status and reports its index to the
 * listener. release cancels the pending timer, drops the listener and unbinds the views.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.GiftModel;

/**
 * One slot of the combo-gift strip: sender, gift and a running "xN" count. Status 0 is idle, 1
 * showing, 2 leaving; 3000 ms without a new hit it turns to 2 and tells the listener its index
 * (0 for gift_1, 1 for gift_2).
 */
public class ContinuGiftView extends FrameLayout {
    private static final long SHOW_MILLIS = 3000;

    public interface LeftGiftAnimationStatusListener {
        void onStatusChanged(int index);
    }

    @BindView(R.id.ct_gift_img)
    SimpleDraweeView ctGiftImg;
    @BindView(R.id.ct_gift_name)
    TextView ctGiftName;
    @BindView(R.id.ct_gift_msg)
    TextView ctGiftMsg;
    @BindView(R.id.ct_gift_gift)
    SimpleDraweeView ctGiftGift;
    @BindView(R.id.ct_gift_size)
    StrokeTextView ctGiftSize;

    private LeftGiftAnimationStatusListener listener;
    /**
     * A main-looper handler, so the leave callback runs on the UI thread, where the view and the
     * listener may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Unbinder unbinder;
    private int currentShowStatus = 0;
    private int giftCount;
    private String currentGiftId;
    private String currentSendUserId;
    private String currentSendTime;

    /**
     * A single reused Runnable, so removeCallbacks(leave) cancels exactly the pending timer and no
     * older one can fire later.
     */
    private final Runnable leave = new Runnable() {
        @Override
        public void run() {
            currentShowStatus = 2;
            if (listener != null) {
                // The index is taken from the view id, so the listener learns which of the two
                // slots has finished.
                listener.onStatusChanged(getIndex());
            }
        }
    };

    public ContinuGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_continu_gift, this, true);
        // Binds the annotated fields to the children just inflated into this view; the Unbinder is
        // kept for release.
        unbinder = ButterKnife.bind(this, this);
    }

    public void setGiftAnimationListener(LeftGiftAnimationStatusListener listener) {
        this.listener = listener;
    }

    public int getIndex() {
        // Any id other than gift_2 maps to 0.
        return getId() == R.id.gift_2 ? 1 : 0;
    }

    public int getCurrentShowStatus() {
        return currentShowStatus;
    }

    public void setCurrentShowStatus(int status) {
        currentShowStatus = status;
    }

    public void setData(GiftModel model) {
        currentGiftId = model.getGiftId();
        currentSendUserId = model.getSendUserId();
        currentSendTime = model.getSendTime();
        // The starting count comes from the model, and later setGiftCount calls add to it: 3
        // followed by setGiftCount(2) shows "x5".
        giftCount = model.getGiftCuont();
        // A null URL is replaced with "" before it is handed to the image view.
        ctGiftImg.setImageURI(model.getSendUserPic() == null ? "" : model.getSendUserPic());
        ctGiftName.setText(model.getSendUserName());
        ctGiftMsg.setText("送出" + model.getGiftName());
        ctGiftGift.setImageURI(model.getGiftPic() == null ? "" : model.getGiftPic());
        ctGiftSize.setText("x" + giftCount);
    }

    public void startShow() {
        currentShowStatus = 1;
        // Cancelling first makes the delay count from the latest call: a hit at 2500 ms keeps the
        // slot showing until 5500 ms.
        handler.removeCallbacks(leave);
        handler.postDelayed(leave, SHOW_MILLIS);
    }

    /**
     * Adds count to the shown total and gives the slot another 3000 ms.
     */
    public void setGiftCount(int count) {
        giftCount += count;
        ctGiftSize.setText("x" + giftCount);
        startShow();
    }

    public String getCurrentGiftId() {
        return currentGiftId;
    }

    public String getCurrentSendUserId() {
        return currentSendUserId;
    }

    public String getCurrentSendTime() {
        return currentSendTime;
    }

    public void setCurrentSendTime(String time) {
        currentSendTime = time;
    }

    public void release() {
        handler.removeCallbacks(leave);
        listener = null;
        // ButterKnife's unbind sets the bound fields to null, so setData and setGiftCount must not
        // be called after release.
        unbinder.unbind();
    }
}
