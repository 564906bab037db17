/*
 * Dagger members injector that fills ForgotPswGetVeriCodeFrm.presenter from the given provider.
 * create is a static factory for the same thing.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.FindPswVeriCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPswGetVeriCodeFrm_MembersInjector
        implements MembersInjector<ForgotPswGetVeriCodeFrm> {
    private final Provider<FindPswVeriCodePresenter> presenterProvider;

    public ForgotPswGetVeriCodeFrm_MembersInjector(
            Provider<FindPswVeriCodePresenter> presenterProvider) {
        // This check runs only when JVM assertions are on. Without them, a null provider fails
        // later, at presenterProvider.get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgotPswGetVeriCodeFrm> create(
            Provider<FindPswVeriCodePresenter> presenterProvider) {
        return new ForgotPswGetVeriCodeFrm_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPswGetVeriCodeFrm instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again. Whether two fragments share one presenter depends on
        // how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
