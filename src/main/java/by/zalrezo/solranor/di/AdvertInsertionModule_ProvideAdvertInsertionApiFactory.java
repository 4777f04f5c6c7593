package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.AdvertInsertionApi;
import solranor.di.AdInsertionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AdvertInsertionApi binding; it holds the module and an AdInsertionDependencies provider and
 * never caches what it returns.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideAdvertInsertionApiFactory implements Factory<AdvertInsertionApi> {
  private final AdvertInsertionModule module;

  private final Provider<AdInsertionDependencies> dependenciesProvider;

  public AdvertInsertionModule_ProvideAdvertInsertionApiFactory(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AdvertInsertionApi get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AdvertInsertionApi provideInstance(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    // The dependencies provider is asked again on each call, so whether the instance is shared
    // depends on that provider's scope.
    return proxyProvideAdvertInsertionApi(module, dependenciesProvider.get());
  }

  public static AdvertInsertionModule_ProvideAdvertInsertionApiFactory create(
      AdvertInsertionModule module, Provider<AdInsertionDependencies> dependenciesProvider) {
    return new AdvertInsertionModule_ProvideAdvertInsertionApiFactory(module, dependenciesProvider);
  }

  // Static entry point so callers that already hold the dependencies can skip the Provider; it still
  // rejects a null return.
  public static AdvertInsertionApi proxyProvideAdvertInsertionApi(AdvertInsertionModule instance,
      AdInsertionDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideAdvertInsertionApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
