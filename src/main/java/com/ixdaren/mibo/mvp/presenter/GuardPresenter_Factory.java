/*
 * Supplies GuardPresenter instances through Dagger's Factory interface. Each get call constructs a
 * fresh presenter from the provider's DataManager and then applies the members injector. The
 * static create method wraps both providers in a new factory. The null asserts in the constructor
 * take effect only when Java assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuardPresenter_Factory implements Factory<GuardPresenter> {
    private final MembersInjector<GuardPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public GuardPresenter get() {
        return createInstance();
    }

    public GuardPresenter_Factory(MembersInjector<GuardPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public GuardPresenter createInstance() {
        GuardPresenter guardPresenter = new GuardPresenter(this.dataManagerProvider.get());
        MembersInjectors.injectMembers(this.membersInjector, guardPresenter);
        return guardPresenter;
    }

    public static Factory<GuardPresenter> create(MembersInjector<GuardPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new GuardPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
