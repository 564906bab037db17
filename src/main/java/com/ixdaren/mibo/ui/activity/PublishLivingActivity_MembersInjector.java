/*
 * Fills a PublishLivingActivity's presenter field from a Dagger Provider. Each injectMembers call
 * takes a fresh get() from the provider, so the provider's scoping decides whether instances are
 * shared.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.PublishLivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishLivingActivity_MembersInjector implements MembersInjector<PublishLivingActivity> {
  private final Provider<PublishLivingPresenter> presenterProvider;

  public PublishLivingActivity_MembersInjector(Provider<PublishLivingPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishLivingActivity> create(Provider<PublishLivingPresenter> presenterProvider) {  
      return new PublishLivingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishLivingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
