/*
 * Adapts ApplicationModule.provideUploadAPIService to Dagger's Factory interface. Each get() goes
 * back to the module, which calls UploadAPIService.Creator.create(); this factory does not cache
 * what it returns.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.retrofit.UploadAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUploadAPIServiceFactory implements Factory<UploadAPIService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUploadAPIServiceFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UploadAPIService get() {
        // Preconditions.checkNotNull turns a null service into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideUploadAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadAPIService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideUploadAPIServiceFactory(module);
    }
}
