/*
 * Dagger factory that builds a new MyBalancePresenter on each get(). It passes a DataManager from
 * its provider to the constructor and then runs the members injector over the instance. create is
 * the static entry point that wraps the constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyBalancePresenter_Factory implements Factory<MyBalancePresenter> {
    private final MembersInjector<MyBalancePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MyBalancePresenter_Factory(
            MembersInjector<MyBalancePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only when assertions are enabled, so a null argument may otherwise
        // slip through and fail later inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyBalancePresenter get() {
        // Constructor injection comes first and members injection second, and MembersInjectors
        // returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new MyBalancePresenter(dataManagerProvider.get()));
    }

    public static Factory<MyBalancePresenter> create(
            MembersInjector<MyBalancePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MyBalancePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
