package by.zalrezo.solranor.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for LimitsIntegrations built from NetworkApi; the module method is named
 * provideLimitsIntegration, singular, while the type is plural.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideLimitsIntegrationFactory implements Factory<LimitsIntegrations> {
  private final AdvertInsertionModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideLimitsIntegrationFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public LimitsIntegrations get() {
    return provideInstance(module, networkApiProvider);
  }

  public static LimitsIntegrations provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    // NetworkApi is fetched from its provider on each call, so its lifetime follows that
    // provider's scope.
    return proxyProvideLimitsIntegration(module, networkApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideLimitsIntegrationFactory create(
      AdvertInsertionModule module, Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideLimitsIntegrationFactory(module, networkApiProvider);
  }

  // Static variant for callers that already hold a NetworkApi; a null result from the module
  // throws here.
  public static LimitsIntegrations proxyProvideLimitsIntegration(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideLimitsIntegration(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
