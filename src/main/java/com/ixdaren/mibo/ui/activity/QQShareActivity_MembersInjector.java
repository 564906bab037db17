/*
 * Dagger members injector that fills QQShareActivity's presenter field. injectMembers rejects a
 * null activity and otherwise sets presenter to presenterProvider.get(), so whether activities
 * share a presenter depends on that provider's scope.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.QQSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QQShareActivity_MembersInjector implements MembersInjector<QQShareActivity> {
  private final Provider<QQSharePresenter> presenterProvider;

  public QQShareActivity_MembersInjector(Provider<QQSharePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QQShareActivity> create(
      Provider<QQSharePresenter> presenterProvider) {  
    return new QQShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QQShareActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
