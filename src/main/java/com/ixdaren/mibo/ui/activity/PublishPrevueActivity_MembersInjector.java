/*
 * Fills a PublishPrevueActivity's presenter field from a Dagger Provider, taking one get() per
 * injectMembers call.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.PublishPrevuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPrevueActivity_MembersInjector implements MembersInjector<PublishPrevueActivity> {
  private final Provider<PublishPrevuePresenter> presenterProvider;

  public PublishPrevueActivity_MembersInjector(Provider<PublishPrevuePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishPrevueActivity> create(Provider<PublishPrevuePresenter> presenterProvider) {  
      return new PublishPrevueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishPrevueActivity instance) {  
    // A null activity fails fast with a message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already present, so a repeated injection replaces it.
    instance.presenter = presenterProvider.get();
  }
}
