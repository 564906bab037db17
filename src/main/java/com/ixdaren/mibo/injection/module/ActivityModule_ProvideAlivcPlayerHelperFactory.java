/*
 * Exposes ActivityModule.provideAlivcPlayerHelper through Dagger's Factory interface. Nothing is
 * cached, so every get() asks the module again and receives a newly built AlivcPlayerHelper,
 * checked for null.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.thirdparty.alivclive.AlivcPlayerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAlivcPlayerHelperFactory implements Factory<AlivcPlayerHelper> {
    private final ActivityModule module;

    public ActivityModule_ProvideAlivcPlayerHelperFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AlivcPlayerHelper get() {
        // Throws a NullPointerException carrying this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.provideAlivcPlayerHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlivcPlayerHelper> create(ActivityModule module) {
        return new ActivityModule_ProvideAlivcPlayerHelperFactory(module);
    }
}
