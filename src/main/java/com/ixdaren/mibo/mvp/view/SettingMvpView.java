package com.ixdaren.mibo.mvp.view;

/**
 * Screen contract for settings; openHelpPage may throw, so callers must handle the failure.
 */
public interface SettingMvpView extends MvpView {

    void openHelpPage(String url) throws Exception;

    void showSettingText(String shareType);
}
