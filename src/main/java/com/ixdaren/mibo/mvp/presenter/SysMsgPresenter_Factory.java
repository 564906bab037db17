/*
 * Hands out a new SysMsgPresenter on every get(). Because the presenter accumulates messages in an
 * instance list, each injected copy starts with an empty list. The DataManager comes from the
 * provider, and member injection runs after construction.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 系统信息的Presenter的工厂类
 */
public final class SysMsgPresenter_Factory implements Factory<SysMsgPresenter> {
    private final MembersInjector<SysMsgPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public SysMsgPresenter get() {
        return createInjectedPresenter();
    }

    /**
     * With assertions disabled, as is the Java default, these asserts are skipped and null
     * arguments are accepted silently.
     */
    public SysMsgPresenter_Factory(
            MembersInjector<SysMsgPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SysMsgPresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new SysMsgPresenter(dataManagerProvider.get()));
    }

    /**
     * Convenience builder equivalent to calling the constructor directly.
     */
    public static Factory<SysMsgPresenter> create(MembersInjector<SysMsgPresenter> membersInjector,
                                                   Provider<DataManager> dataManagerProvider) {
        return new SysMsgPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
