/*
 * Supplies a MainActivity with its presenter, share popup, live-list adapter, gift dialog and
 * loading dialog through Dagger field injection. The five providers are fixed once at
 * construction, either directly or through the static create factory. Each call to injectMembers
 * takes one value from every provider and writes it into the matching package-visible field of the
 * activity. Injection has to happen before the activity touches any of those fields, because they
 * stay null until then.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.MainPresenter;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SharePopupWindow> sharePopupWindowProvider;

  private final Provider<LiveRefreshAdapter> liveRefreshAdapterProvider;

  private final Provider<GiftNewDialog> giftNewDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  /**
   * The null checks run only when assertions are enabled; with them off, a null provider is stored
   * as given.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider,
      Provider<LiveRefreshAdapter> liveRefreshAdapterProvider,
      Provider<GiftNewDialog> giftNewDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert sharePopupWindowProvider != null;
    this.sharePopupWindowProvider = sharePopupWindowProvider;
    assert liveRefreshAdapterProvider != null;
    this.liveRefreshAdapterProvider = liveRefreshAdapterProvider;
    assert giftNewDialogProvider != null;
    this.giftNewDialogProvider = giftNewDialogProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the MembersInjector type that callers
   * work with.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SharePopupWindow> sharePopupWindowProvider,
      Provider<LiveRefreshAdapter> liveRefreshAdapterProvider,
      Provider<GiftNewDialog> giftNewDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new MainActivity_MembersInjector(
        mainPresenterProvider,
        sharePopupWindowProvider,
        liveRefreshAdapterProvider,
        giftNewDialogProvider,
        loadingDialogProvider);
  }

  /**
   * A null activity is rejected before any provider is asked, so a failed injection calls no
   * provider.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mainPresenterProvider.get();
    instance.sharePopup = sharePopupWindowProvider.get();
    instance.liveAdapter = liveRefreshAdapterProvider.get();
    instance.giftDialog = giftNewDialogProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
  }
}
