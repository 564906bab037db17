/*
 * Adapts ApplicationModule.provideApiService to Dagger's Factory interface. Each get() calls
 * APIService.Creator.create() again through the module, with no caching here, and a null result is
 * rejected.
 */
package com.ixdaren.mibo.injection.module;

import com.ixdaren.mibo.retrofit.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<APIService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public APIService get() {
    // Throws a NullPointerException with this message if create() returns null.
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APIService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiServiceFactory(module);
  }
}
