/*
 * Callbacks a presenter uses to report only whether a feedback submission succeeded.
 */
package com.ixdaren.mibo.mvp.view;

public interface FeedbackMvpView extends MvpView {

    void onFeedbackSubmitted(boolean success);

}
