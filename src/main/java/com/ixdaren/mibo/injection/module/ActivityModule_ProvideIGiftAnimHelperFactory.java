/*
 * Adapts ActivityModule.provideIGiftAnimHelper to Dagger's Factory interface. Each get() returns a
 * new IGiftAnimHelper built with no Context, and a null result is rejected.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.util.IGiftAnimHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideIGiftAnimHelperFactory implements Factory<IGiftAnimHelper> {
    private final ActivityModule module;

    public ActivityModule_ProvideIGiftAnimHelperFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IGiftAnimHelper get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideIGiftAnimHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IGiftAnimHelper> create(ActivityModule module) {
        return new ActivityModule_ProvideIGiftAnimHelperFactory(module);
    }
}
