/*
 * Adapts ActivityModule.provideSharePopupWindow to Dagger's Factory interface. Each get() builds a
 * new SharePopupWindow on the module's activity and rejects a null result, so two injections yield
 * two separate windows.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSharePopupWindowFactory implements Factory<SharePopupWindow> {
    private final ActivityModule module;

    public ActivityModule_ProvideSharePopupWindowFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharePopupWindow get() {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.provideSharePopupWindow(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharePopupWindow> create(ActivityModule module) {
        return new ActivityModule_ProvideSharePopupWindowFactory(module);
    }
}
