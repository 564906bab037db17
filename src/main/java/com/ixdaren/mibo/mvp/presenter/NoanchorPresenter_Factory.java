/*
 * Dagger factory that produces a new NoanchorPresenter on each get(). It builds the presenter with
 * a DataManager from its provider, then runs the members injector over it. create wraps the
 * constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoanchorPresenter_Factory implements Factory<NoanchorPresenter> {
    private final MembersInjector<NoanchorPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public NoanchorPresenter_Factory(
            MembersInjector<NoanchorPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts are checked only when assertions are enabled, so a null argument may
        // otherwise fail later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NoanchorPresenter get() {
        // Constructor injection happens before members injection, and the injected instance is
        // what get() returns.
        return MembersInjectors.injectMembers(
                membersInjector, new NoanchorPresenter(dataManagerProvider.get()));
    }

    public static Factory<NoanchorPresenter> create(
            MembersInjector<NoanchorPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new NoanchorPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
