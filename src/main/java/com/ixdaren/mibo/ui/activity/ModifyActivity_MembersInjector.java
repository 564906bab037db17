/*
 * Fills ModifyActivity's presenter and sensitive-word helper from two Dagger providers, which are
 * fixed at construction or through create. injectMembers has to run before the activity uses
 * either field, and it rejects a null activity before asking either provider.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.ModifyPresenter;
import com.ixdaren.mibo.util.SensitiveUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyActivity_MembersInjector implements MembersInjector<ModifyActivity> {
  private final Provider<ModifyPresenter> presenterProvider;

  private final Provider<SensitiveUtil> sensitiveUtilProvider;

  /**
   * The null checks apply only when assertions are enabled.
   */
  public ModifyActivity_MembersInjector(
      Provider<ModifyPresenter> presenterProvider,
      Provider<SensitiveUtil> sensitiveUtilProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sensitiveUtilProvider != null;
    this.sensitiveUtilProvider = sensitiveUtilProvider;
  }

  public static MembersInjector<ModifyActivity> create(
      Provider<ModifyPresenter> presenterProvider,
      Provider<SensitiveUtil> sensitiveUtilProvider) {
    return new ModifyActivity_MembersInjector(presenterProvider, sensitiveUtilProvider);
  }

  @Override
  public void injectMembers(ModifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks each provider once and overwrites both fields.
    instance.presenter = presenterProvider.get();
    instance.sensitiveUtil = sensitiveUtilProvider.get();
  }
}
