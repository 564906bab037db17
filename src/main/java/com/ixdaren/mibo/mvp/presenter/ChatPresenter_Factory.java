/*
 * Builds ChatPresenter instances for Dagger from two providers. Each get call takes a fresh
 * DataManager and GreenDaoHelper, constructs a new presenter with them and runs the members
 * injector on it before returning it. create is the static way to wrap the three dependencies. The
 * constructor asserts each one is non-null, which is checked only when assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
    private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<GreenDaoHelper> greenDaoHelperProvider;

    public ChatPresenter_Factory(
            MembersInjector<ChatPresenter> chatPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<GreenDaoHelper> greenDaoHelperProvider) {
        assert chatPresenterMembersInjector != null;
        this.chatPresenterMembersInjector = chatPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert greenDaoHelperProvider != null;
        this.greenDaoHelperProvider = greenDaoHelperProvider;
    }

    @Override
    public ChatPresenter get() {
        // Constructor arguments follow the ChatPresenter constructor order: DataManager first,
        // then GreenDaoHelper.
        return MembersInjectors.injectMembers(
                chatPresenterMembersInjector,
                new ChatPresenter(dataManagerProvider.get(), greenDaoHelperProvider.get()));
    }

    public static Factory<ChatPresenter> create(
            MembersInjector<ChatPresenter> chatPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<GreenDaoHelper> greenDaoHelperProvider) {
        return new ChatPresenter_Factory(chatPresenterMembersInjector, dataManagerProvider, greenDaoHelperProvider);
    }
}
