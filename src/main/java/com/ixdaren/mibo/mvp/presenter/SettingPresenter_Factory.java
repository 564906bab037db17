/*
 * Creates SettingPresenter instances for dependency injection. Every get() call pulls both a
 * DataManager and a FrescoHelper from their providers, then runs member injection on the new
 * presenter before returning it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 设置的Presenter的工厂类
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * Provider for the cache helper that the presenter uses to read the cache size and to clear
     * the cache.
     */
    private final Provider<FrescoHelper> frescoHelperProvider;

    @Override
    public SettingPresenter get() {
        return createInjectedPresenter();
    }

    public SettingPresenter_Factory(
            MembersInjector<SettingPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<FrescoHelper> frescoHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert frescoHelperProvider != null;
        this.frescoHelperProvider = frescoHelperProvider;
    }

    /**
     * Constructor arguments are read from the providers in parameter order, data manager first and
     * Fresco helper second, matching the SettingPresenter constructor signature.
     */
    public SettingPresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new SettingPresenter(dataManagerProvider.get(), frescoHelperProvider.get()));
    }

    /**
     * Static factory method; the three arguments are kept as given and consulted only when get()
     * runs.
     */
    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector,
                                                   Provider<DataManager> dataManagerProvider,
                                                   Provider<FrescoHelper> frescoHelperProvider) {
        return new SettingPresenter_Factory(membersInjector, dataManagerProvider, frescoHelperProvider);
    }

}
