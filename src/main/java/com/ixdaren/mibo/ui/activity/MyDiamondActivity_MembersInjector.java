/*
 * Dagger members injector that fills the diamond activity's presenter field from a provider;
 * create wraps the constructor, and injectMembers does the assignment.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyDiamondPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDiamondActivity_MembersInjector implements MembersInjector<MyDiamondActivity> {
  private final Provider<MyDiamondPresenter> presenterProvider;

  public MyDiamondActivity_MembersInjector(
      Provider<MyDiamondPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDiamondActivity> create(
      Provider<MyDiamondPresenter> presenterProvider) {  
    return new MyDiamondActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDiamondActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
