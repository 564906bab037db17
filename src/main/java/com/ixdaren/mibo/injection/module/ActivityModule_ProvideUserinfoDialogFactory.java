/*
 * Adapts ActivityModule.provideUserinfoDialog to Dagger's Factory interface. Each get() builds a
 * new UserinfoDialog, so it inherits that method's need for HejuApplication's component to be
 * ready.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.dialog.UserinfoDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideUserinfoDialogFactory implements Factory<UserinfoDialog> {
    private final ActivityModule module;

    public ActivityModule_ProvideUserinfoDialogFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserinfoDialog get() {
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideUserinfoDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserinfoDialog> create(ActivityModule module) {
        return new ActivityModule_ProvideUserinfoDialogFactory(module);
    }
}
