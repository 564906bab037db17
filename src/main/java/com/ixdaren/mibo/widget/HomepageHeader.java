/*
 * Stretches a header image and a content block as the user pulls down in a swipe-to-refresh
 * layout. onMove sets both views' heights to the base header height plus twice the pull distance;
 * the other trigger callbacks do nothing. setSimpleDraweeView supplies the image and reads the
 * base height, and setLiPaddingTop supplies the content layout. Both views must sit in
 * RelativeLayout parents, because their layout params are cast to that type.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.Logger;

public class HomepageHeader extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private SimpleDraweeView headerImage;
    private int headerHeight = 0;
    private LinearLayout contentLayout;

    public HomepageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        Logger.log("y:" + y);
        // Does nothing until an image is set, or once the pull is complete, so the last height
        // stays in place.
        if (headerImage == null || isComplete) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // The pull distance is doubled: with a 600 px base height and y of 50, the height becomes
        // 700 px.
        layoutParams.height = headerHeight + y * 2;
        Logger.log("height:" + layoutParams.height);
        headerImage.setLayoutParams(layoutParams);
        headerImage.requestLayout();

        // Requires setLiPaddingTop to have been called once an image has been set.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams1.height = headerHeight + y * 2;
        Logger.log("height.....:" + layoutParams1.height);
        contentLayout.setLayoutParams(layoutParams1);
        contentLayout.requestLayout();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }

    public void setSimpleDraweeView(SimpleDraweeView headerImage) {
        this.headerImage = headerImage;
        headerHeight = getResources().getDimensionPixelSize(R.dimen.myhomepage_bg_height);
    }

    public void setLiPaddingTop(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }
}
