/*
 * Builds BlacklistPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * create is the static way to wrap both dependencies. The constructor's non-null asserts take
 * effect only when assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlacklistPresenter_Factory implements Factory<BlacklistPresenter> {
    private final MembersInjector<BlacklistPresenter> blacklistPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public BlacklistPresenter_Factory(
            MembersInjector<BlacklistPresenter> blacklistPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert blacklistPresenterMembersInjector != null;
        this.blacklistPresenterMembersInjector = blacklistPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BlacklistPresenter get() {
        // Each call yields a new presenter, so its pageNo paging state is never shared between
        // instances.
        return MembersInjectors.injectMembers(
                blacklistPresenterMembersInjector, new BlacklistPresenter(dataManagerProvider.get()));
    }

    public static Factory<BlacklistPresenter> create(
            MembersInjector<BlacklistPresenter> blacklistPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new BlacklistPresenter_Factory(blacklistPresenterMembersInjector, dataManagerProvider);
    }
}
