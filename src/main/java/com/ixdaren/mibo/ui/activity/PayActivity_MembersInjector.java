/*
 * Fills PayActivity's presenter field from a Dagger Provider: create wraps the provider, and each
 * injectMembers call sets presenter to provider.get(), rejecting a null activity with
 * NullPointerException.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> provider;

  public PayActivity_MembersInjector(Provider<PayPresenter> provider) {  
    // The assert runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenter> provider) {  
      return new PayActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PayActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
