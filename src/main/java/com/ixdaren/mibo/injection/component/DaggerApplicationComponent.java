/*
 * Builds and caches the app-wide object graph from an ApplicationModule. The builder requires a
 * module, the constructor wires all providers once in initialize, and each getter just asks its
 * provider. The Context and Application providers call the module on every request. The three API
 * services and every helper are wrapped in DoubleCheck, so each is created on first request and
 * reused afterwards. DataManager takes the three services plus Context, and ApiGlobalUtil,
 * AutoLoginUtil and PayUtil each take the shared DataManager.
 */
package com.ixdaren.mibo.injection.component;

import android.app.Application;
import android.content.Context;

import com.ixdaren.mibo.injection.module.ApplicationModule;
import com.ixdaren.mibo.injection.module.ApplicationModule_ProvideApiServiceFactory;
import com.ixdaren.mibo.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.ixdaren.mibo.injection.module.ApplicationModule_ProvideContextFactory;
import com.ixdaren.mibo.injection.module.ApplicationModule_ProvideUploadAPIServiceFactory;
import com.ixdaren.mibo.injection.module.ApplicationModule_ProvideWXAPIServiceFactory;
import com.ixdaren.mibo.retrofit.APIService;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.DataManager_Factory;
import com.ixdaren.mibo.retrofit.UploadAPIService;
import com.ixdaren.mibo.retrofit.WXAPIService;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper_Factory;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper_Factory;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.ApiGlobalUtil_Factory;
import com.ixdaren.mibo.util.AutoLoginUtil;
import com.ixdaren.mibo.util.AutoLoginUtil_Factory;
import com.ixdaren.mibo.util.ClickTools;
import com.ixdaren.mibo.util.ClickTools_Factory;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.LevelHelper_Factory;
import com.ixdaren.mibo.util.PayUtil;
import com.ixdaren.mibo.util.PayUtil_Factory;
import com.ixdaren.mibo.util.SensitiveUtil;
import com.ixdaren.mibo.util.SensitiveUtil_Factory;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.util.SoundPoolHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<APIService> provideApiServiceProvider;

  private Provider<WXAPIService> provideWXAPIServiceProvider;

  private Provider<UploadAPIService> provideUploadAPIServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<GreenDaoHelper> greenDaoHelperProvider;

  private Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  private Provider<AutoLoginUtil> autoLoginUtilProvider;

  private Provider<SoundPoolHelper> soundPoolHelperProvider;

  private Provider<PayUtil> payUtilProvider;

  private Provider<FrescoHelper> frescoHelperProvider;

  private Provider<LevelHelper> levelHelperProvider;

  private Provider<SensitiveUtil> sensitiveUtilProvider;

  private Provider<ClickTools> clickToolsProvider;

  private DaggerApplicationComponent(Builder builder) {
    // assert runs only when assertions are enabled. build is the only caller and always passes
    // itself, so builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider field's current value, so a field must
   * be assigned before any factory that takes it. For example, dataManagerProvider must exist
   * before the three utilities built on it.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
    // DoubleCheck makes the first get create the service and every later get return that same
    // object, with thread-safe creation.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiServiceFactory.create(builder.applicationModule));
    this.provideWXAPIServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWXAPIServiceFactory.create(builder.applicationModule));
    this.provideUploadAPIServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUploadAPIServiceFactory.create(builder.applicationModule));
    // Because DataManager is cached, ApiGlobalUtil, AutoLoginUtil and PayUtil all receive the same
    // DataManager instance.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideApiServiceProvider, provideWXAPIServiceProvider, provideUploadAPIServiceProvider, provideContextProvider));
    this.greenDaoHelperProvider =
        DoubleCheck.provider(GreenDaoHelper_Factory.create(provideContextProvider));
    this.apiGlobalUtilProvider =
        DoubleCheck.provider(ApiGlobalUtil_Factory.create(dataManagerProvider));
    this.autoLoginUtilProvider =
        DoubleCheck.provider(AutoLoginUtil_Factory.create(dataManagerProvider));
    this.soundPoolHelperProvider =
        DoubleCheck.provider(SoundPoolHelper_Factory.create(provideContextProvider));
    this.payUtilProvider = DoubleCheck.provider(PayUtil_Factory.create(dataManagerProvider));
    this.frescoHelperProvider =
            DoubleCheck.provider(FrescoHelper_Factory.create(provideContextProvider));
    // LevelHelper and ClickTools take no dependencies, so their factories are created without
    // providers.
    this.levelHelperProvider =
            DoubleCheck.provider(LevelHelper_Factory.create());
    this.sensitiveUtilProvider = DoubleCheck.provider(SensitiveUtil_Factory.create(provideContextProvider));
    this.clickToolsProvider = DoubleCheck.provider(ClickTools_Factory.create());
  }

  @Override
  public DataManager getDataManager() {
    // The first call may build DataManager and, through it, the three API services. Later calls
    // return the cached instance.
    return dataManagerProvider.get();
  }

  @Override
  public GreenDaoHelper getGreenDaoHelper() {
    return greenDaoHelperProvider.get();
  }

  @Override
  public ApiGlobalUtil getApiGlobalUtil() {
    return apiGlobalUtilProvider.get();
  }

  @Override
  public AutoLoginUtil getAutoLoginUtil() {
    return autoLoginUtilProvider.get();
  }

  @Override
  public SoundPoolHelper getSoundPoolHelper() {
    return soundPoolHelperProvider.get();
  }

  @Override
  public FrescoHelper getFrescoHelper() {
    return frescoHelperProvider.get();
  }

  @Override
  public LevelHelper getLevelHelper() {
    return levelHelperProvider.get();
  }

  @Override
  public SensitiveUtil getSensitiveUtil() { return sensitiveUtilProvider.get(); }

  @Override
  public ClickTools getClickTools() { return clickToolsProvider.get(); }

  /**
   * A component needs exactly one ApplicationModule. Calling applicationModule again replaces the
   * earlier module before build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Failing here reports a missing module before initialize creates any factory with a null
      // module.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with NullPointerException, rather than surfacing later
      // in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
