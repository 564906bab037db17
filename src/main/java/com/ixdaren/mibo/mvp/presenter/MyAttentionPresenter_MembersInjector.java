/*
 * Dagger members injector that sets the apiGlobalUtil field on a MyAttentionPresenter built
 * elsewhere. create wraps the constructor, and the presenter's field stays unset until
 * injectMembers is called on it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAttentionPresenter_MembersInjector
        implements MembersInjector<MyAttentionPresenter> {
    private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

    public MyAttentionPresenter_MembersInjector(Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
        assert apiGlobalUtilProvider != null;
        this.apiGlobalUtilProvider = apiGlobalUtilProvider;
    }

    public static MembersInjector<MyAttentionPresenter> create(
            Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
        return new MyAttentionPresenter_MembersInjector(apiGlobalUtilProvider);
    }

    @Override
    public void injectMembers(MyAttentionPresenter instance) {
        // Rejects a null target before any provider lookup.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so whether presenters share one instance
        // depends on how the provider is scoped.
        instance.apiGlobalUtil = apiGlobalUtilProvider.get();
    }
}
