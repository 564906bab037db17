/*
 * Adapts ActivityModule.provideLiveRefreshAdapter to Dagger's Factory interface. Every get()
 * returns a newly built LiveRefreshAdapter created with the module's activity, and the factory
 * throws if that result is null.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.adapter.LiveRefreshAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLiveRefreshAdapterFactory implements Factory<LiveRefreshAdapter> {
    private final ActivityModule module;

    public ActivityModule_ProvideLiveRefreshAdapterFactory(ActivityModule module) {
        // A null module passes this check when assertions are off, and fails only once get() is
        // called.
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveRefreshAdapter get() {
        return Preconditions.checkNotNull(
                module.provideLiveRefreshAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveRefreshAdapter> create(ActivityModule module) {
        return new ActivityModule_ProvideLiveRefreshAdapterFactory(module);
    }
}
