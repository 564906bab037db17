/*
 * Sets the presenter field of an ApplyAnchorActivity from a Provider; create wraps the provider,
 * and each injectMembers call takes one get() result.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.ApplyAnchorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyAnchorActivity_MembersInjector
        implements MembersInjector<ApplyAnchorActivity> {
    private final Provider<ApplyAnchorPresenter> presenterProvider;

    public ApplyAnchorActivity_MembersInjector(
            Provider<ApplyAnchorPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApplyAnchorActivity> create(
            Provider<ApplyAnchorPresenter> presenterProvider) {
        return new ApplyAnchorActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplyAnchorActivity instance) {
        // A null activity throws before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
