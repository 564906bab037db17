/*
 * Sets GiftPanelFragment's configDialog from a Provider each time injectMembers runs. A null
 * fragment is rejected with NullPointerException. The constructor's null check runs only when Java
 * assertions are enabled.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.dialog.ConfigDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftPanelFragment_MembersInjector implements MembersInjector<GiftPanelFragment> {
  private final Provider<ConfigDialog> configDialogProvider;

  public GiftPanelFragment_MembersInjector(Provider<ConfigDialog> configDialogProvider) {
    assert configDialogProvider != null;
    this.configDialogProvider = configDialogProvider;
  }

  public static MembersInjector<GiftPanelFragment> create(
      Provider<ConfigDialog> configDialogProvider) {
    return new GiftPanelFragment_MembersInjector(configDialogProvider);
  }

  @Override
  public void injectMembers(GiftPanelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configDialog = configDialogProvider.get();
  }
}
