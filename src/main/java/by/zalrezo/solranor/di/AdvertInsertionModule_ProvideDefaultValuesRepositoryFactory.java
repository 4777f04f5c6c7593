/*
 * Turns an AdInsertionDependencies instance into a DefaultValuesRepository through the module's
 * provideDefaultValuesRepository. get() forwards to the static provideInstance, which unwraps the
 * dependencies provider, and proxyProvideDefaultValuesRepository then calls the module and refuses
 * a null result. No instance is stored, so each get() yields whatever the module returns for a
 * freshly requested dependencies object.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.DefaultValuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solranor.di.AdInsertionDependencies;

/**
 * Factory for DefaultValuesRepository; the module method takes the app's AdInsertionDependencies
 * (for its coroutine dispatchers).
 */
@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory implements Factory<DefaultValuesRepository> {
  private final AdvertInsertionModule module;

  /**
   * Queried once per get(); its scope decides whether successive repositories see the same
   * dependencies object.
   */
  private final Provider<AdInsertionDependencies> dependenciesProvider;

  public AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DefaultValuesRepository get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static DefaultValuesRepository provideInstance(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    // Dependencies are resolved first, so an exception from their provider stops the call before
    // the module method runs.
    return proxyProvideDefaultValuesRepository(module, dependenciesProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the module and provider unchanged.
   */
  public static AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory create(
      AdvertInsertionModule module, Provider<AdInsertionDependencies> dependenciesProvider) {
    return new AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory(module, dependenciesProvider);
  }

  public static DefaultValuesRepository proxyProvideDefaultValuesRepository(
      AdvertInsertionModule instance, AdInsertionDependencies dependencies) {
    // A null repository from the module causes a NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideDefaultValuesRepository(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
