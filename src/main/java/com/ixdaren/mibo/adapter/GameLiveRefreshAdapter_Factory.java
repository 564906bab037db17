/*
 * Dagger factory that builds a GameLiveRefreshAdapter from a provided Context and then runs the
 * members injector on it. Each get call makes a new adapter, and create simply wraps the
 * constructor.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameLiveRefreshAdapter_Factory implements Factory<GameLiveRefreshAdapter> {
    private final Provider<Context> contextProvider;
    private final MembersInjector<GameLiveRefreshAdapter> membersInjector;

    public GameLiveRefreshAdapter_Factory(MembersInjector<GameLiveRefreshAdapter> membersInjector, Provider<Context> contextProvider) {
        // These null checks run only when assertions are enabled with -ea.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (contextProvider != null);
        this.contextProvider = contextProvider;
    }

    public static Factory<GameLiveRefreshAdapter> create(MembersInjector<GameLiveRefreshAdapter> membersInjector, Provider<Context> contextProvider) {
        return new GameLiveRefreshAdapter_Factory(membersInjector, contextProvider);
    }

    @Override
    public GameLiveRefreshAdapter get() {
        return newInstance();
    }

    public GameLiveRefreshAdapter newInstance() {
        // The Context is fetched from the provider on each call, and injectMembers returns the
        // same adapter after injecting it.
        return MembersInjectors.injectMembers(this.membersInjector, new GameLiveRefreshAdapter(this.contextProvider.get()));
    }
}
