/*
 * Dagger members injector that assigns GuardActivity.presenter from its provider each time
 * injectMembers runs. A null instance is rejected with NullPointerException before any assignment.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.GuardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuardActivity_MembersInjector implements MembersInjector<GuardActivity> {
    private final Provider<GuardPresenter> presenterProvider;

    public GuardActivity_MembersInjector(Provider<GuardPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GuardActivity> create(Provider<GuardPresenter> presenterProvider) {
        return new GuardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GuardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This direct write works because presenter is package-private and this class is in the
        // same package.
        instance.presenter = presenterProvider.get();
    }
}
