/*
 * Lets a component obtain a BillboardDialog on demand by delegating each get() to
 * ActivityModule.provideBillboardDialog. Each call gives a new dialog, and a null result is
 * rejected instead of being passed on.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.dialog.BillboardDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillboardDialogFactory implements Factory<BillboardDialog> {
    private final ActivityModule module;

    public ActivityModule_ProvideBillboardDialogFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BillboardDialog get() {
        return Preconditions.checkNotNull(
                module.provideBillboardDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that does the same as calling the constructor with this module.
     */
    public static Factory<BillboardDialog> create(ActivityModule module) {
        return new ActivityModule_ProvideBillboardDialogFactory(module);
    }
}
