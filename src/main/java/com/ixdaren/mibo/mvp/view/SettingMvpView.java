package com.ixdaren.mibo.mvp.view;

/**
 * Screen contract for settings; saveSetting may throw, so callers must handle the failure.
 */
public interface SettingMvpView extends MvpView {

    void saveSetting(String shareTo) throws Exception;

    void showSettingText(String shareType);
}
