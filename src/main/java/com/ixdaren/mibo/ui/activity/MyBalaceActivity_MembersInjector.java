/*
 * Dagger members injector that fills the balance activity's presenter field from a provider;
 * create wraps the constructor, and injectMembers does the assignment.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyBalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalaceActivity_MembersInjector implements MembersInjector<MyBalaceActivity> {
  private final Provider<MyBalancePresenter> presenterProvider;

  public MyBalaceActivity_MembersInjector(Provider<MyBalancePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBalaceActivity> create(
      Provider<MyBalancePresenter> presenterProvider) {  
    return new MyBalaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBalaceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
