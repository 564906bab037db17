/*
 * Dagger members injector that fills MyHomepageActivity's three @Inject fields from providers.
 * create builds it with one provider per field. injectMembers calls get once on each provider and
 * assigns presenter, levelHelper and sharePopupWindow, in that order.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyHomepagePresenter;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomepageActivity_MembersInjector implements MembersInjector<MyHomepageActivity> {
  private final Provider<MyHomepagePresenter> presenterProvider;
  private final Provider<LevelHelper> levelHelperProvider;
  private final Provider<SharePopupWindow> sharePopupWindowProvider;

  public MyHomepageActivity_MembersInjector(
      Provider<MyHomepagePresenter> presenterProvider,
      Provider<LevelHelper> levelHelperProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise a null provider
    // fails later, at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert levelHelperProvider != null;
    this.levelHelperProvider = levelHelperProvider;
    assert sharePopupWindowProvider != null;
    this.sharePopupWindowProvider = sharePopupWindowProvider;
  }

  public static MembersInjector<MyHomepageActivity> create(
      Provider<MyHomepagePresenter> presenterProvider,
      Provider<LevelHelper> levelHelperProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider) {
    return new MyHomepageActivity_MembersInjector(
        presenterProvider, levelHelperProvider, sharePopupWindowProvider);
  }

  @Override
  public void injectMembers(MyHomepageActivity instance) {
    // A null target fails fast with a descriptive message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.levelHelper = levelHelperProvider.get();
    instance.sharePopupWindow = sharePopupWindowProvider.get();
  }
}
