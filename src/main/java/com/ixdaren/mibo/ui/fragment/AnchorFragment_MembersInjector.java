/*
 * Dagger member injector that fills AnchorFragment's four @Inject fields (presenter, share popup,
 * adapter and loading dialog) from the providers passed at construction. It is obtained through
 * the static create factory and applied with injectMembers.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.AnchorPresenter;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnchorFragment_MembersInjector implements MembersInjector<AnchorFragment> {
  private final Provider<AnchorPresenter> presenterProvider;

  private final Provider<SharePopupWindow> sharePopupProvider;

  private final Provider<LiveRefreshAdapter> adapterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public AnchorFragment_MembersInjector(
      Provider<AnchorPresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LiveRefreshAdapter> adapterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    // These null checks are plain asserts, so they only run when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePopupProvider != null;
    this.sharePopupProvider = sharePopupProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<AnchorFragment> create(
      Provider<AnchorPresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LiveRefreshAdapter> adapterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new AnchorFragment_MembersInjector(
        presenterProvider, sharePopupProvider, adapterProvider, loadingDialogProvider);
  }

  /**
   * A null instance is rejected. Each field is then set from its provider's get(), in declaration
   * order.
   */
  @Override
  public void injectMembers(AnchorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharePopup = sharePopupProvider.get();
    instance.adapter = adapterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
  }
}
