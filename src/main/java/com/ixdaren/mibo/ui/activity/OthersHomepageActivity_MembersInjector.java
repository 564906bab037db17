/*
 * Dagger members injector that copies one value from each of five providers into the activity's
 * @Inject fields. The constructor, or create, stores the providers; injectMembers then rejects a
 * null activity with NullPointerException and assigns presenter, apiGlobalUtil, levelHelper,
 * sharePopupWindow and userPhotoDialog. Those fields are package-private in the activity, so this
 * class, which is in the same package, can set them directly.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.dialog.UserPhotoDialog;
import com.ixdaren.mibo.mvp.presenter.OthersHomepagePresenter;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * It keeps the providers rather than their values, so each injectMembers call asks every provider
 * again.
 */
public final class OthersHomepageActivity_MembersInjector implements MembersInjector<OthersHomepageActivity> {
  private final Provider<OthersHomepagePresenter> presenterProvider;
  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;
  private final Provider<LevelHelper> levelHelperProvider;
  private final Provider<SharePopupWindow> sharePopupWindowProvider;
  private final Provider<UserPhotoDialog> userPhotoDialogProvider;

  public OthersHomepageActivity_MembersInjector(
      Provider<OthersHomepagePresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider,
      Provider<LevelHelper> levelHelperProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider,
      Provider<UserPhotoDialog> userPhotoDialogProvider) {
    // These null checks are Java assert statements, which run only when assertions are enabled;
    // otherwise a null provider is stored and only fails when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
    assert levelHelperProvider != null;
    this.levelHelperProvider = levelHelperProvider;
    assert sharePopupWindowProvider != null;
    this.sharePopupWindowProvider = sharePopupWindowProvider;
    assert userPhotoDialogProvider != null;
    this.userPhotoDialogProvider = userPhotoDialogProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<OthersHomepageActivity> create(
      Provider<OthersHomepagePresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider,
      Provider<LevelHelper> levelHelperProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider,
      Provider<UserPhotoDialog> userPhotoDialogProvider) {
    return new OthersHomepageActivity_MembersInjector(
        presenterProvider,
        apiGlobalUtilProvider,
        levelHelperProvider,
        sharePopupWindowProvider,
        userPhotoDialogProvider);
  }

  @Override
  public void injectMembers(OthersHomepageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider's get() returns at injection time, in the order
    // the providers were given.
    instance.presenter = presenterProvider.get();
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
    instance.levelHelper = levelHelperProvider.get();
    instance.sharePopupWindow = sharePopupWindowProvider.get();
    instance.userPhotoDialog = userPhotoDialogProvider.get();
  }
}
