/*
 * Fills HomeActivity's three injected fields (presenter, loadingDialog and giftNewDialog) from the
 * providers it holds. create is only a static way to call the constructor. The fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
    implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<GiftNewDialog> giftDialogProvider;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<GiftNewDialog> giftDialogProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert giftDialogProvider != null;
    this.giftDialogProvider = giftDialogProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection; whether that gives a new object or a
    // shared one depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
    instance.giftNewDialog = giftDialogProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<GiftNewDialog> giftDialogProvider) {
    return new HomeActivity_MembersInjector(
        presenterProvider, loadingDialogProvider, giftDialogProvider);
  }
}
