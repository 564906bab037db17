/*
 * Creates ReportDialog instances for Dagger. Each get() call builds a new dialog from whatever the
 * context, data manager and loading dialog providers return at that moment. It then runs the
 * members injector on the dialog before returning it. create() is a static shortcut that only
 * calls the constructor.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportDialog_Factory implements Factory<ReportDialog> {
  private final MembersInjector<ReportDialog> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public ReportDialog_Factory(
      MembersInjector<ReportDialog> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    // These checks run only when assertions are enabled; otherwise null providers are stored and
    // fail when get() calls them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  @Override
  public ReportDialog get() {
    // The three providers are called on every get(), so whether dialogs share one LoadingDialog or
    // DataManager depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportDialog(
            contextProvider.get(), dataManagerProvider.get(), loadingDialogProvider.get()));
  }

  public static Factory<ReportDialog> create(
      MembersInjector<ReportDialog> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new ReportDialog_Factory(
        membersInjector, contextProvider, dataManagerProvider, loadingDialogProvider);
  }
}
