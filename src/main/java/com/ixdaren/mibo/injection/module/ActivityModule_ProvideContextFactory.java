/*
 * Supplies the module's activity as a Context through Dagger's Factory interface. Unlike the other
 * ActivityModule factories, every get() returns the same object, the activity stored in the
 * module.
 */
package com.ixdaren.mibo.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // Fails with a NullPointerException if the module was built with a null activity.
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }
}
