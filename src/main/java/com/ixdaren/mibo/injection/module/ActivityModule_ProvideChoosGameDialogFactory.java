/*
 * Adapts ActivityModule.provideChoosGameDialog to Dagger's Factory interface. Each get() returns a
 * newly built ChoosGameDialog that uses the module's activity as its Context, and a null result is
 * refused.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.dialog.ChoosGameDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideChoosGameDialogFactory implements Factory<ChoosGameDialog> {
    private final ActivityModule module;

    public ActivityModule_ProvideChoosGameDialogFactory(ActivityModule module) {
        // Only enforced with assertions enabled at run time.
        assert module != null;
        this.module = module;
    }

    @Override
    public ChoosGameDialog get() {
        return Preconditions.checkNotNull(
                module.provideChoosGameDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoosGameDialog> create(ActivityModule module) {
        return new ActivityModule_ProvideChoosGameDialogFactory(module);
    }
}
