/*
 * Dagger members injector that fills ForgotPswActivity.presenter from a provider. Each
 * injectMembers call takes whatever the provider's get() returns, so the provider's scoping
 * decides whether instances are shared.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.ForgotPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPswActivity_MembersInjector implements MembersInjector<ForgotPswActivity> {
    private final Provider<ForgotPswPresenter> presenterProvider;

    public ForgotPswActivity_MembersInjector(Provider<ForgotPswPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider fails later,
        // at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgotPswActivity> create(Provider<ForgotPswPresenter> presenterProvider) {
        return new ForgotPswActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPswActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is package-private in the activity, which this class can write because it
        // shares the package.
        instance.presenter = presenterProvider.get();
    }
}
