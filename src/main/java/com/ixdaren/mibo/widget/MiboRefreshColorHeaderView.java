/*
 * Pull-to-refresh header for SwipeToLoadLayout that shows a random still image while the user
 * pulls and a bouncing, spinning colour image while refreshing. Image URIs come from JSON stored
 * in preferences under "mibo_loading_img" and parsed into a LoadingBean; when that string is
 * empty, bundled mipmaps are used instead. onRefresh hides the still image, picks a random
 * starting colour image and starts an AnimatorSet that is built once and then reused. That set
 * moves the colour view up and down, rotates it, and stretches the bottom view in step. Each
 * bounce repeat moves colorStep on, which changes the colour image every second repeat. onPrepare
 * and onReset show a new still image, and onReset cancels the set.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LoadingBean;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

public class MiboRefreshColorHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {

    /**
     * Built on the first refresh and reused after that, so the bounce target h is worked out only
     * once.
     */
    private AnimatorSet animatorSet;

    @BindView(R.id.rf_mibo_header_img)
    SimpleDraweeView mMaxView;
    @BindView(R.id.rf_mibo_header_color)
    SimpleDraweeView mClolrView;
    @BindView(R.id.rf_mibo_header_botton)
    ImageView mBottonView;


    /**
     * Field initialisers run after the RelativeLayout constructor, so resources are already
     * available here.
     */
    private int bottonHeight = getResources().getDimensionPixelSize(R.dimen.refresh_botton_height);
    private int colorHeight = getResources().getDimensionPixelSize(R.dimen.refresh_color_height);
    private int headerHeight = getResources().getDimensionPixelSize(R.dimen.refresh_header_height);


    /**
     * Always four entries; the colour cycle in onRefresh and pickRandomColorImage indexes 0 to 3.
     */
    Uri[] imageUris;
    /**
     * Counts bounce legs; an odd starting value 2k+1 matches colour image k.
     */
    int colorStep;
    private LoadingBean loadingBean;

    public MiboRefreshColorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String loadingJson = PreferencesUtil.getInstance().getString("mibo_loading_img");
        if (TextUtils.isEmpty(loadingJson)) {
            imageUris = new Uri[]{
                    resourceUri(R.mipmap.ic_refresh_1),
                    resourceUri(R.mipmap.ic_refresh_2),
                    resourceUri(R.mipmap.ic_refresh_3),
                    resourceUri(R.mipmap.ic_refresh_4)
            };
        } else {
            // Four dynamic URLs feed the colour cycle, and the bean's two static URLs feed
            // getShowImg.
            loadingBean = GsonHelper.fromJson(loadingJson, LoadingBean.class);
            imageUris = new Uri[]{Uri.parse(loadingBean.getDynamic_img1()), Uri.parse(loadingBean.getDynamic_img2()),
                    Uri.parse(loadingBean.getDynamic_img3()), Uri.parse(loadingBean.getDynamic_img4())};
        }


    }


    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }


    @Override
    public void onRefresh() {
        mMaxView.setVisibility(GONE);
        mBottonView.setVisibility(VISIBLE);
        mClolrView.setVisibility(VISIBLE);

        pickRandomColorImage();
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            // Bounce distance. Example: header 200, bottom 20, colour 40 gives 140 px. The start
            // value is this header's own translationY when the set is built, not the colour
            // view's.
            float h = headerHeight - bottonHeight - colorHeight;
            ObjectAnimator oat = ObjectAnimator.ofFloat(mClolrView, "translationY",
                    new float[]{getTranslationY(), h});
            oat.setDuration(350);
            // With infinite REVERSE repeats, each repeat is one leg, either down or back up, so
            // two repeats make one full bounce.
            oat.setRepeatCount(Animation.INFINITE);
            oat.setRepeatMode(Animation.REVERSE);
            oat.setInterpolator(new AccelerateInterpolator());
            oat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Example: starting at 3 (image 1), repeats give 4, then 5, then 6. The value
                    // 4 gives index (4/2)%4 = 2 and the value 6 gives index 3, while odd values
                    // are skipped, so the image moves on once per full bounce.
                    colorStep++;
                    if (colorStep % 2 == 0) {
                        int index = (colorStep / 2) % 4;
                        switch (index) {
                            case 0:
                                mClolrView.setImageURI(imageUris[0]);
                                break;
                            case 1:
                                mClolrView.setImageURI(imageUris[1]);
                                break;
                            case 2:
                                mClolrView.setImageURI(imageUris[2]);
                                break;
                            case 3:
                                mClolrView.setImageURI(imageUris[3]);
                                break;
                        }
                    }
                }
            });
            // A full turn every 500 ms, linear and restarting, so the spin never lines up with the
            // 350 ms bounce.
            ObjectAnimator oat2 = ObjectAnimator.ofFloat(mClolrView, "rotation",
                    new float[]{0, 360});
            oat2.setDuration(500);
            oat2.setRepeatCount(ValueAnimator.INFINITE);
            oat2.setRepeatMode(Animation.RESTART);
            oat2.setInterpolator(new LinearInterpolator());

            // Same 350 ms reversing timing as the bounce, so the bottom view widens to 2.1 times
            // as the colour view drops and narrows as it rises.
            ObjectAnimator oat3 = ObjectAnimator.ofFloat(mBottonView, "scaleX",
                    new float[]{1.0f, 2.1f});
            oat3.setDuration(350);
            oat3.setRepeatCount(Animation.INFINITE);
            oat3.setRepeatMode(Animation.REVERSE);
            oat3.setInterpolator(new LinearInterpolator());
            // All three start together and repeat forever until onReset cancels them.
            animatorSet.play(oat).with(oat2).with(oat3);
        }
        // Prevents restarting a set that is still running when onRefresh is called again.
        if (animatorSet != null && !animatorSet.isRunning())
            animatorSet.start();
    }

    @Override
    public void onPrepare() {
        mMaxView.setImageURI(getShowImg());
        mMaxView.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
        mMaxView.setImageURI(getShowImg());
        mMaxView.setVisibility(VISIBLE);
        mBottonView.setVisibility(View.INVISIBLE);
        mClolrView.setVisibility(View.INVISIBLE);
        // Cancelling stops the endless repeats; colorStep is set again by pickRandomColorImage on
        // the next refresh.
        if (animatorSet != null && animatorSet.isRunning())
            animatorSet.cancel();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound views are null until this runs, so all trigger callbacks depend on inflation
        // having finished.
        ButterKnife.bind(this, this);
    }


    private Uri getShowImg() {
        // i is uniform over 1 to 10, so the even and odd cases each come up half the time.
        int i = (int) (1 + (Math.random() * (10 - 1 + 1)));
        Logger.debug("s:" + i);
        Uri imageUri;
        if (loadingBean == null) {
            if (i % 2 == 0) {
                imageUri = resourceUri(R.mipmap.ic_refresh_max);
            } else {
                imageUri = resourceUri(R.mipmap.ic_refresh_min);
            }
        } else {
            if (i % 2 == 0) {
                imageUri = Uri.parse(loadingBean.getStatic_img1());
            } else {
                imageUri = Uri.parse(loadingBean.getStatic_img2());
            }
        }
        return imageUri;
    }


    private Uri resourceUri(int resourceId) {
        return Uri.parse("res://" + getContext().getPackageName() + "/" + resourceId);
    }

    private void pickRandomColorImage() {
        // i runs from 1 to 40, so each remainder mod 4 gets ten values and the four colours are
        // equally likely; colorStep is set to 2×index+1 to line up with the repeat counter.
        int i = (int) (1 + (Math.random() * (40 - 1 + 1)));
        int colorIndex = i % 4;
        switch (colorIndex) {
            case 0:
                colorStep = 1;
                mClolrView.setImageURI(imageUris[0]);
                break;
            case 1:
                colorStep = 3;
                mClolrView.setImageURI(imageUris[1]);
                break;
            case 2:
                colorStep = 5;
                mClolrView.setImageURI(imageUris[2]);
                break;
            case 3:
                colorStep = 7;
                mClolrView.setImageURI(imageUris[3]);
                break;
        }
    }
}
