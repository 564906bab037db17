/*
 * Dagger members injector that sets ForgotPswFinishFrm.presenter from a provider. create is the
 * factory that builds one around that provider.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.FinishFindPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPswFinishFrm_MembersInjector
        implements MembersInjector<ForgotPswFinishFrm> {
    private final Provider<FinishFindPswPresenter> presenterProvider;

    public ForgotPswFinishFrm_MembersInjector(
            Provider<FinishFindPswPresenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null provider only
        // shows up as an exception at the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgotPswFinishFrm> create(
            Provider<FinishFindPswPresenter> presenterProvider) {
        return new ForgotPswFinishFrm_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPswFinishFrm instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every injection, so whether each fragment gets its own
        // presenter depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
