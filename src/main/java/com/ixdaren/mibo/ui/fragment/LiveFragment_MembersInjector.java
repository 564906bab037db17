/*
 * Acts as Dagger's MembersInjector for LiveFragment. It holds one Provider for each injected
 * member: the presenter, the share popup, the input view, the GreenDao helper, five dialogs, the
 * sound pool helper and the gift animation helper. injectMembers pulls one value from each
 * provider and assigns it to the matching package-visible field of the fragment. Whether each call
 * yields a fresh object or a shared one depends on how the provider is scoped.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.dialog.BillboardDialog;
import com.ixdaren.mibo.dialog.ChoosGameDialog;
import com.ixdaren.mibo.dialog.GiftRegalDialog;
import com.ixdaren.mibo.dialog.ReportDialog;
import com.ixdaren.mibo.dialog.UserinfoDialog;
import com.ixdaren.mibo.mvp.presenter.LiveFmPresenter;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.widget.LiveInputView;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<LiveFmPresenter> presenterProvider;

  private final Provider<SharePopupWindow> sharePopupProvider;

  private final Provider<LiveInputView> inputViewProvider;

  private final Provider<GreenDaoHelper> greenDaoProvider;

  private final Provider<ChoosGameDialog> choosGameDialogProvider;

  private final Provider<UserinfoDialog> userinfoDialogProvider;

  private final Provider<BillboardDialog> billboardDialogProvider;

  private final Provider<ReportDialog> reportDialogProvider;

  private final Provider<SoundPoolHelper> soundPoolProvider;

  private final Provider<GiftRegalDialog> giftRegalDialogProvider;

  private final Provider<IGiftAnimHelper> giftAnimProvider;

  /**
   * All eleven providers are stored as given, and each is kept for the lifetime of this injector.
   */
  public LiveFragment_MembersInjector(
      Provider<LiveFmPresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LiveInputView> inputViewProvider,
      Provider<GreenDaoHelper> greenDaoProvider,
      Provider<ChoosGameDialog> choosGameDialogProvider,
      Provider<UserinfoDialog> userinfoDialogProvider,
      Provider<BillboardDialog> billboardDialogProvider,
      Provider<ReportDialog> reportDialogProvider,
      Provider<SoundPoolHelper> soundPoolProvider,
      Provider<GiftRegalDialog> giftRegalDialogProvider,
      Provider<IGiftAnimHelper> giftAnimProvider) {
    // The assert statements run only when Java assertions are enabled. Otherwise a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePopupProvider != null;
    this.sharePopupProvider = sharePopupProvider;
    assert inputViewProvider != null;
    this.inputViewProvider = inputViewProvider;
    assert greenDaoProvider != null;
    this.greenDaoProvider = greenDaoProvider;
    assert choosGameDialogProvider != null;
    this.choosGameDialogProvider = choosGameDialogProvider;
    assert userinfoDialogProvider != null;
    this.userinfoDialogProvider = userinfoDialogProvider;
    assert billboardDialogProvider != null;
    this.billboardDialogProvider = billboardDialogProvider;
    assert reportDialogProvider != null;
    this.reportDialogProvider = reportDialogProvider;
    assert soundPoolProvider != null;
    this.soundPoolProvider = soundPoolProvider;
    assert giftRegalDialogProvider != null;
    this.giftRegalDialogProvider = giftRegalDialogProvider;
    assert giftAnimProvider != null;
    this.giftAnimProvider = giftAnimProvider;
  }

  /**
   * A static factory that passes the eleven providers to the constructor in the same order.
   * Swapping two arguments of the same type here would feed the wrong provider to a field.
   */
  public static MembersInjector<LiveFragment> create(
      Provider<LiveFmPresenter> presenterProvider,
      Provider<SharePopupWindow> sharePopupProvider,
      Provider<LiveInputView> inputViewProvider,
      Provider<GreenDaoHelper> greenDaoProvider,
      Provider<ChoosGameDialog> choosGameDialogProvider,
      Provider<UserinfoDialog> userinfoDialogProvider,
      Provider<BillboardDialog> billboardDialogProvider,
      Provider<ReportDialog> reportDialogProvider,
      Provider<SoundPoolHelper> soundPoolProvider,
      Provider<GiftRegalDialog> giftRegalDialogProvider,
      Provider<IGiftAnimHelper> giftAnimProvider) {
    return new LiveFragment_MembersInjector(
        presenterProvider,
        sharePopupProvider,
        inputViewProvider,
        greenDaoProvider,
        choosGameDialogProvider,
        userinfoDialogProvider,
        billboardDialogProvider,
        reportDialogProvider,
        soundPoolProvider,
        giftRegalDialogProvider,
        giftAnimProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // A null fragment fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is set in a single pass, with one get call per provider. The fragment must not
    // use these members until this method has returned.
    instance.presenter = presenterProvider.get();
    instance.sharePopup = sharePopupProvider.get();
    instance.inputView = inputViewProvider.get();
    instance.greenDaoHelper = greenDaoProvider.get();
    instance.gameDialog = choosGameDialogProvider.get();
    instance.userInfoDialog = userinfoDialogProvider.get();
    instance.billboardDialog = billboardDialogProvider.get();
    instance.reportDialog = reportDialogProvider.get();
    instance.soundPoolHelper = soundPoolProvider.get();
    instance.giftRegalDialog = giftRegalDialogProvider.get();
    instance.giftAnimHelper = giftAnimProvider.get();
  }
}
