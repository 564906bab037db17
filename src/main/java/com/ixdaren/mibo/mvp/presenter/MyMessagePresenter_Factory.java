package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a MyMessagePresenter from a DataManager, then runs the members injector on it.
 */
public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
    private final MembersInjector<MyMessagePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MyMessagePresenter_Factory(
            MembersInjector<MyMessagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These checks only run with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyMessagePresenter get() {
        // Each call creates a new presenter with its own message lists and comparator.
        return MembersInjectors.injectMembers(
                membersInjector, new MyMessagePresenter(dataManagerProvider.get()));
    }

    public static Factory<MyMessagePresenter> create(
            MembersInjector<MyMessagePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MyMessagePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
