/*
 * Adapts ApplicationModule.provideWXAPIService to Dagger's Factory interface. Each get() asks the
 * module, which calls WXAPIService.Creator.create(), and a null result is refused rather than
 * injected.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.retrofit.WXAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWXAPIServiceFactory implements Factory<WXAPIService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideWXAPIServiceFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WXAPIService get() {
        // Throws a NullPointerException with this message if the module hands back null.
        return Preconditions.checkNotNull(
                module.provideWXAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WXAPIService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideWXAPIServiceFactory(module);
    }
}
