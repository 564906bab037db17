/*
 * Builds AnchorPresenter instances for dependency injection. Each get() creates a new presenter
 * from the DataManager the provider returns at that moment, then runs membersInjector on it for
 * member injection. The asserts check the constructor arguments only when the JVM runs with
 * assertions enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnchorPresenter_Factory implements Factory<AnchorPresenter> {
    private final MembersInjector<AnchorPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AnchorPresenter_Factory(MembersInjector<AnchorPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AnchorPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AnchorPresenter(dataManagerProvider.get()));
    }

    public static Factory<AnchorPresenter> create(MembersInjector<AnchorPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AnchorPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
