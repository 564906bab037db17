/*
 * Fills the four injected fields of a SettingActivity from providers: the presenter, ClickTools
 * and the two gift dialogs. The static create method builds the same object as the constructor.
 * Each injectMembers call asks every provider for a value through get(), so whether separate
 * activities share a presenter or dialog depends on how those providers are bound. SettingActivity
 * calls presenter.attachView right after its component's inject call, so this assignment must
 * already have run by then. A null activity is rejected with a NullPointerException before any
 * provider is called.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.GiftRegalDialog;
import com.ixdaren.mibo.mvp.presenter.SettingPresenter;
import com.ixdaren.mibo.util.ClickTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;
  private final Provider<ClickTools> clickToolsProvider;
  private final Provider<GiftRegalDialog> giftRegalDialogProvider;
  private final Provider<GiftNewDialog> giftNewDialogProvider;

  public SettingActivity_MembersInjector(
    Provider<SettingPresenter> presenterProvider, Provider<ClickTools> clickToolsProvider,
    Provider<GiftRegalDialog> giftRegalDialogProvider,
    Provider<GiftNewDialog> giftNewDialogProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a failure inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert clickToolsProvider != null;
    this.clickToolsProvider = clickToolsProvider;
    assert giftRegalDialogProvider != null;
    this.giftRegalDialogProvider = giftRegalDialogProvider;
    assert giftNewDialogProvider != null;
    this.giftNewDialogProvider = giftNewDialogProvider;
  }

  public static MembersInjector<SettingActivity> create(
    Provider<SettingPresenter> presenterProvider, Provider<ClickTools> clickToolsProvider,
    Provider<GiftRegalDialog> giftRegalDialogProvider,
    Provider<GiftNewDialog> giftNewDialogProvider) {
    return new SettingActivity_MembersInjector(
      presenterProvider, clickToolsProvider, giftRegalDialogProvider, giftNewDialogProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if one provider throws, the fields after it stay
    // unset.
    instance.presenter = presenterProvider.get();
    instance.clickTools = clickToolsProvider.get();
    instance.giftRegalDialog = giftRegalDialogProvider.get();
    instance.giftNewDialog = giftNewDialogProvider.get();
  }
}
