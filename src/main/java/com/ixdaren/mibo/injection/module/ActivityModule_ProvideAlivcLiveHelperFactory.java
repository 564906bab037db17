/*
 * Exposes ActivityModule.provideAlivcLiveHelper through Dagger's Factory interface. Each get()
 * call goes back to the module, which builds a new AlivcLiveHelper, and the result is checked for
 * null before it is returned.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.thirdparty.alivclive.AlivcLiveHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAlivcLiveHelperFactory implements Factory<AlivcLiveHelper> {
    private final ActivityModule module;

    public ActivityModule_ProvideAlivcLiveHelperFactory(ActivityModule module) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null module shows up
        // later as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AlivcLiveHelper get() {
        return Preconditions.checkNotNull(
                module.provideAlivcLiveHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlivcLiveHelper> create(ActivityModule module) {
        return new ActivityModule_ProvideAlivcLiveHelperFactory(module);
    }
}
