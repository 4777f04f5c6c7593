/*
 * Supplies the TrustConfig that AVFeatureModule builds from an AppProvider and an OkHttpClient, as
 * a Dagger Factory. get passes the stored providers to provideInstance, which resolves both and
 * hands the values to proxyProvideTrustConfig, where the module result is checked for null. No
 * value is cached, so every get call runs the module method again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.app.AppProvider;

import com.fenlelia.trust.common.config.TrustConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AVFeatureModule_ProvideTrustConfigFactory implements Factory<TrustConfig> {
  private final AVFeatureModule module;

  private final Provider<AppProvider> appProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AVFeatureModule_ProvideTrustConfigFactory(AVFeatureModule module,
      Provider<AppProvider> appProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TrustConfig get() {
    return provideInstance(module, appProvider, okHttpClientProvider);
  }

  public static TrustConfig provideInstance(AVFeatureModule module,
      Provider<AppProvider> appProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Arguments are evaluated left to right, so the AppProvider is resolved before the
    // OkHttpClient on each call, and a failure in the first skips the second.
    return proxyProvideTrustConfig(module, appProvider.get(), okHttpClientProvider.get());
  }

  public static AVFeatureModule_ProvideTrustConfigFactory create(AVFeatureModule module,
      Provider<AppProvider> appProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AVFeatureModule_ProvideTrustConfigFactory(module, appProvider, okHttpClientProvider);
  }

  public static TrustConfig proxyProvideTrustConfig(AVFeatureModule instance,
      AppProvider appProvider, OkHttpClient okHttpClient) {
    // A null TrustConfig from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTrustConfig(appProvider, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
