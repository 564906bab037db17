/*
 * Dagger members injector that assigns ForgotPswInputVeriCodeFrm.presenter from a provider. create
 * wraps the constructor as a static factory.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.ForgotPswInputVeriCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPswInputVeriCodeFrm_MembersInjector
        implements MembersInjector<ForgotPswInputVeriCodeFrm> {
    private final Provider<ForgotPswInputVeriCodePresenter>
            presenterProvider;

    public ForgotPswInputVeriCodeFrm_MembersInjector(
            Provider<ForgotPswInputVeriCodePresenter> presenterProvider) {
        // The assertion only runs with JVM assertions enabled. In normal builds a null provider
        // surfaces on the first injectMembers call instead.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgotPswInputVeriCodeFrm> create(
            Provider<ForgotPswInputVeriCodePresenter> presenterProvider) {
        return new ForgotPswInputVeriCodeFrm_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPswInputVeriCodeFrm instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called afresh for each fragment instance. The presenter is shared only
        // if the provider's scope makes it so.
        instance.presenter = presenterProvider.get();
    }
}
