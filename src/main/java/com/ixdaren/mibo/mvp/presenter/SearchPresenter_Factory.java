/*
 * Produces SearchPresenter instances for dependency injection. Each get() builds a new presenter,
 * so the paging state it keeps is never shared between two injected copies. The DataManager comes
 * from the provider, and the result then passes through the members injector.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 搜索的Presenter的工厂类
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public SearchPresenter get() {
        return createInjectedPresenter();
    }

    /**
     * The null checks here are asserts, active only with assertions enabled, so in a normal run
     * they do not reject a null membersInjector or dataManagerProvider.
     */
    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SearchPresenter createInjectedPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new SearchPresenter(dataManagerProvider.get()));
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector,
                                                  Provider<DataManager> dataManagerProvider) {
        return new SearchPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
