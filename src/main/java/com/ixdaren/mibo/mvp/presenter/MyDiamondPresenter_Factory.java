/*
 * Dagger factory that creates a fresh MyDiamondPresenter on every get(). It constructs the
 * presenter with a DataManager from its provider and then runs the members injector on it. create
 * is the static entry point wrapping the constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyDiamondPresenter_Factory implements Factory<MyDiamondPresenter> {
    private final MembersInjector<MyDiamondPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MyDiamondPresenter_Factory(
            MembersInjector<MyDiamondPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts are checked only when assertions are enabled, so a null provider or
        // injector may pass and only fail later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyDiamondPresenter get() {
        // The presenter is fully constructed before members injection, and the injected instance
        // itself is returned.
        return MembersInjectors.injectMembers(
                membersInjector, new MyDiamondPresenter(dataManagerProvider.get()));
    }

    public static Factory<MyDiamondPresenter> create(
            MembersInjector<MyDiamondPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MyDiamondPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
