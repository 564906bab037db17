/*
 * Dagger members injector that assigns HelpActivity.presenter from its provider on each
 * injectMembers call, and throws for a null instance.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.HelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
    private final Provider<HelpPresenter> presenterProvider;

    public HelpActivity_MembersInjector(Provider<HelpPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> presenterProvider) {
        return new HelpActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HelpActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Allowed because presenter is package-private and this class shares the activity's
        // package.
        instance.presenter = presenterProvider.get();
    }
}
