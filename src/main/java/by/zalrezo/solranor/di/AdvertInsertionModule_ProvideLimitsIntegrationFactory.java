/*
 * Combines a NetworkApi and an AdInsertionDependencies into LimitsIntegrations via the module's
 * provideLimitsIntegration. It is the only factory here with two providers: provideInstance
 * unwraps both and passes them to proxyProvideLimitsIntegration, which calls the module and
 * rejects a null result. No state is kept between calls, so each get() resolves both inputs and
 * builds anew.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import solranor.di.AdInsertionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideLimitsIntegrationFactory implements Factory<LimitsIntegrations> {
  private final AdvertInsertionModule module;

  // First of the two inputs; it is resolved before the dependencies on every get().
  private final Provider<NetworkApi> networkApiProvider;

  // Second input, requested only after the NetworkApi has been obtained successfully.
  private final Provider<AdInsertionDependencies> dependenciesProvider;

  public AdvertInsertionModule_ProvideLimitsIntegrationFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LimitsIntegrations get() {
    return provideInstance(module, networkApiProvider, dependenciesProvider);
  }

  public static LimitsIntegrations provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    // Java evaluates the arguments left to right, so the NetworkApi is obtained first; if it
    // throws, the dependencies provider is never asked.
    return proxyProvideLimitsIntegration(module, networkApiProvider.get(), dependenciesProvider.get());
  }

  // Argument order matches the constructor, so swapping the two providers here would not compile
  // because their types differ.
  public static AdvertInsertionModule_ProvideLimitsIntegrationFactory create(
      AdvertInsertionModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    return new AdvertInsertionModule_ProvideLimitsIntegrationFactory(module, networkApiProvider, dependenciesProvider);
  }

  public static LimitsIntegrations proxyProvideLimitsIntegration(AdvertInsertionModule instance,
      NetworkApi networkApi, AdInsertionDependencies dependencies) {
    // Passes the arguments in the same order as the module method; a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLimitsIntegration(networkApi, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
