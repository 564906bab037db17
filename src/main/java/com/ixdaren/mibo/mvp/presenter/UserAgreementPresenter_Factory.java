/*
 * Builds UserAgreementPresenter instances for dependency injection. get() delegates to
 * createInjectedPresenter, which constructs a presenter around a DataManager from the provider and
 * then lets the members injector fill any injectable fields.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 使用者协议的Presenter的工厂类
 */
public final class UserAgreementPresenter_Factory implements Factory<UserAgreementPresenter> {
    private final MembersInjector<UserAgreementPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public UserAgreementPresenter get() {
        return createInjectedPresenter();
    }

    /**
     * Assert statements run only when assertions are enabled; otherwise a null provider is stored
     * and fails instead at the first get() call.
     */
    public UserAgreementPresenter_Factory(
            MembersInjector<UserAgreementPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public UserAgreementPresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new UserAgreementPresenter(dataManagerProvider.get()));
    }

    /**
     * Static creator used in place of the public constructor; nothing is built until get() is
     * called.
     */
    public static Factory<UserAgreementPresenter> create(MembersInjector<UserAgreementPresenter> membersInjector,
                                                    Provider<DataManager> dataManagerProvider) {
        return new UserAgreementPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
