/*
 * Fills the injectable fields of a GameFragment from six Providers. The constructor, or the static
 * create method, takes one Provider per field and keeps it. Each injectMembers call then asks
 * every Provider for a value and writes it straight into the fragment's fields. Those fields must
 * therefore be reachable from this package, and they hold nothing useful until injection has run.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.adapter.GameLiveRefreshAdapter;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.GamePresenter;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  /**
   * Supplies gamePresenter. Whether get() returns a new or a shared instance depends on how the
   * Provider is bound, not on this class.
   */
  private final Provider<GamePresenter> presenterProvider;

  private final Provider<SharePopupWindow> sharePopupProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<IGiftAnimHelper> giftAnimHelperProvider;

  private final Provider<SoundPoolHelper> soundPoolHelperProvider;

  private final Provider<GameLiveRefreshAdapter> liveRefreshAdapterProvider;

  public GameFragment_MembersInjector(Provider<GamePresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<IGiftAnimHelper> giftAnimHelperProvider,
      Provider<SoundPoolHelper> soundPoolHelperProvider,
      Provider<GameLiveRefreshAdapter> liveRefreshAdapterProvider) {
    // The asserts check for null only when Java assertions are enabled. Otherwise a null Provider
    // is stored and fails later, with a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePopupProvider != null;
    this.sharePopupProvider = sharePopupProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert giftAnimHelperProvider != null;
    this.giftAnimHelperProvider = giftAnimHelperProvider;
    assert soundPoolHelperProvider != null;
    this.soundPoolHelperProvider = soundPoolHelperProvider;
    assert liveRefreshAdapterProvider != null;
    this.liveRefreshAdapterProvider = liveRefreshAdapterProvider;
  }

  /**
   * Static factory that is the same as the constructor, with the Provider arguments in the same
   * order.
   */
  public static MembersInjector<GameFragment> create(
      Provider<GamePresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<IGiftAnimHelper> giftAnimHelperProvider,
      Provider<SoundPoolHelper> soundPoolHelperProvider,
      Provider<GameLiveRefreshAdapter> liveRefreshAdapterProvider) {
    return new GameFragment_MembersInjector(presenterProvider, sharePopupProvider, loadingDialogProvider, giftAnimHelperProvider, soundPoolHelperProvider, liveRefreshAdapterProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    // A null fragment is rejected first, so no Provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a Provider throws, the fields after it stay
    // unset.
    instance.gamePresenter = presenterProvider.get();
    instance.sharePopup = sharePopupProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
    instance.giftAnimHelper = giftAnimHelperProvider.get();
    instance.soundPoolHelper = soundPoolHelperProvider.get();
    instance.liveRefreshAdapter = liveRefreshAdapterProvider.get();
  }
}
