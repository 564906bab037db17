/*
 * Builds GamePresenter instances through Dagger's Factory interface. Each get call constructs a
 * new presenter from the DataManager the provider returns, then runs the members injector on it.
 * create is the static way to obtain the factory. The constructor's null asserts take effect only
 * when Java assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GamePresenter_Factory implements Factory<GamePresenter> {
    private final MembersInjector<GamePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public GamePresenter get() {
        return createInstance();
    }

    public GamePresenter_Factory(MembersInjector<GamePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public GamePresenter createInstance() {
        GamePresenter gamePresenter = new GamePresenter(this.dataManagerProvider.get());
        MembersInjectors.injectMembers(this.membersInjector, gamePresenter);
        return gamePresenter;
    }

    public static Factory<GamePresenter> create(MembersInjector<GamePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new GamePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
