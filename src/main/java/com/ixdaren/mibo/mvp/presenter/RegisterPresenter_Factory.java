/*
 * Supplies RegisterPresenter instances to the injection graph, creating a new one per get() call
 * with a DataManager from the provider and then running member injection on it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 注册的Presenter的工厂类
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public RegisterPresenter get() {
        return createInjectedPresenter();
    }

    public RegisterPresenter_Factory(
            MembersInjector<RegisterPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Constructor injection comes first and member injection second, so fields set by the members
     * injector are not yet available inside the RegisterPresenter constructor.
     */
    public RegisterPresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new RegisterPresenter(dataManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the two arguments in a new factory; no presenter is created
     * until get() is called.
     */
    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector,
                                                    Provider<DataManager> dataManagerProvider) {
        return new RegisterPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
