/*
 * Adapts ActivityModule.provideLiveInputView to Dagger's Factory interface. Each get() builds a
 * new LiveInputView bound to the module's activity, so callers that need one shared view must keep
 * the first one they receive.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.widget.LiveInputView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLiveInputViewFactory implements Factory<LiveInputView> {
    private final ActivityModule module;

    public ActivityModule_ProvideLiveInputViewFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveInputView get() {
        return Preconditions.checkNotNull(
                module.provideLiveInputView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as calling the constructor directly.
     */
    public static Factory<LiveInputView> create(ActivityModule module) {
        return new ActivityModule_ProvideLiveInputViewFactory(module);
    }
}
