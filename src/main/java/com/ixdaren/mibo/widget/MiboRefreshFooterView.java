/*
 * Load-more footer for SwipeToLoadLayout that switches its prompt between "pull up" and "release"
 * by how far the user has pulled, shows a progress bar while loading, and shows a success icon
 * when loading is complete. setLoadMoreTxt lets callers replace the prompt and fades it in with an
 * alpha animator that is built once when the view is inflated.
 */
package com.ixdaren.mibo.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.ixdaren.mibo.R;

public class MiboRefreshFooterView extends SwipeLoadMoreFooterLayout {

    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Pull distance in pixels at which the prompt switches to the release text.
     */
    private int footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height);

    private ObjectAnimator alphaAnimator;


    public MiboRefreshFooterView(Context context) {
        this(context, null);
    }

    public MiboRefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiboRefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the animator is built, since the animator targets tvLoadMore.
        ButterKnife.bind(this, this);

        // Built once and restarted by setLoadMoreTxt, fading the text from invisible to opaque
        // over 500 ms.
        alphaAnimator = ObjectAnimator.ofFloat(tvLoadMore, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(500);
        alphaAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Moves reported after completion leave the success state alone.
        if (!isComplete) {
            ivSuccess.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // y is negative when pulling up. Example: footerHeight 60 and y -70 give 70 ≥ 60, so
            // the release text is shown.
            if (-y >= footerHeight) {
                tvLoadMore.setText("释放加载更多");
            } else {
                tvLoadMore.setText("上拉加载");
            }
        }
    }


    @Override
    public void onLoadMore() {
        tvLoadMore.setText("正在加载...");
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setLoadMoreTxt(String txt) {
        tvLoadMore.setText(txt);
        // Each call restarts the fade from alpha 0, even if the last fade is still running.
        alphaAnimator.start();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(View.GONE);
    }

}
