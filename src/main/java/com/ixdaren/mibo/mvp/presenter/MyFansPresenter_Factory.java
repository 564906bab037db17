/*
 * Dagger factory that returns a new MyFansPresenter on each get(). It builds the presenter with a
 * DataManager from its provider, then runs the members injector over it. create simply wraps the
 * constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFansPresenter_Factory implements Factory<MyFansPresenter> {
    private final MembersInjector<MyFansPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MyFansPresenter_Factory(
            MembersInjector<MyFansPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts take effect only with assertions enabled, so otherwise a null argument
        // surfaces later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyFansPresenter get() {
        // The presenter is constructed first and members-injected second, and the injected object
        // is returned.
        return MembersInjectors.injectMembers(
                membersInjector, new MyFansPresenter(dataManagerProvider.get()));
    }

    public static Factory<MyFansPresenter> create(
            MembersInjector<MyFansPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MyFansPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
