/*
 * Dagger factory that creates a new MyHomepagePresenter on each get(). It constructs the presenter
 * with a DataManager from its provider, then applies the members injector. create is the static
 * entry point that wraps the constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyHomepagePresenter_Factory implements Factory<MyHomepagePresenter> {
    private final MembersInjector<MyHomepagePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MyHomepagePresenter_Factory(
            MembersInjector<MyHomepagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only when assertions are enabled, so a null argument may otherwise go
        // unnoticed until get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyHomepagePresenter get() {
        // The presenter is constructed before members injection, and MembersInjectors returns the
        // same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new MyHomepagePresenter(dataManagerProvider.get()));
    }

    public static Factory<MyHomepagePresenter> create(
            MembersInjector<MyHomepagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MyHomepagePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
