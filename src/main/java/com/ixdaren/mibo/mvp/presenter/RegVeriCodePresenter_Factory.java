/*
 * Builds a fresh RegVeriCodePresenter for dependency injection on every get(). The presenter is
 * constructed with a DataManager taken from the provider, then handed to the members injector,
 * which fills any injectable fields before it is returned.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 注册验证码的Presenter的工厂类
 */
public final class RegVeriCodePresenter_Factory implements Factory<RegVeriCodePresenter> {
    private final MembersInjector<RegVeriCodePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public RegVeriCodePresenter get() {
        return createInjectedPresenter();
    }

    /**
     * The asserts run only when Java assertions are enabled. Otherwise null arguments are stored
     * as given, and a null provider shows up later as a NullPointerException in
     * createInjectedPresenter.
     */
    public RegVeriCodePresenter_Factory(
            MembersInjector<RegVeriCodePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public RegVeriCodePresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new RegVeriCodePresenter(dataManagerProvider.get()));
    }

    public static Factory<RegVeriCodePresenter> create(MembersInjector<RegVeriCodePresenter> membersInjector,
                                                    Provider<DataManager> dataManagerProvider) {
        return new RegVeriCodePresenter_Factory(membersInjector, dataManagerProvider);
    }

}
