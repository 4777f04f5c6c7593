/*
 * Supplies a DeactivationRepository that the module builds from two inputs,
 * DeactivationDependencies and a DeactivationApi, each taken from its own provider. get() forwards
 * to provideInstance. provideInstance resolves both providers and calls
 * proxyProvideDeactivationRepository, which rejects a null result.
 */
package by.zalrezo.deactivation.di;

import app.deactivation2.DeactivationDependencies;
import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.deactivation.data.DeactivationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new repository.
 */
public final class DeactivationFeatureModule_ProvideDeactivationRepositoryFactory implements Factory<DeactivationRepository> {
  private final DeactivationFeatureModule module;

  private final Provider<DeactivationDependencies> dependenciesProvider;

  /**
   * Resolved once per get(). If this provider yields a fresh api each time, each repository gets
   * its own api; if it yields a shared one, the repositories share it.
   */
  private final Provider<DeactivationApi> deactivationApiProvider;

  public DeactivationFeatureModule_ProvideDeactivationRepositoryFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider, Provider<DeactivationApi> deactivationApiProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.deactivationApiProvider = deactivationApiProvider;
  }

  @Override
  public DeactivationRepository get() {
    return provideInstance(module, dependenciesProvider, deactivationApiProvider);
  }

  public static DeactivationRepository provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider, Provider<DeactivationApi> deactivationApiProvider) {
    // Java evaluates arguments left to right, so the dependencies are resolved before the api.
    // Both are fetched again on every call because this factory stores neither.
    return proxyProvideDeactivationRepository(module, dependenciesProvider.get(), deactivationApiProvider.get());
  }

  public static DeactivationFeatureModule_ProvideDeactivationRepositoryFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider, Provider<DeactivationApi> deactivationApiProvider) {
    return new DeactivationFeatureModule_ProvideDeactivationRepositoryFactory(module, dependenciesProvider, deactivationApiProvider);
  }

  public static DeactivationRepository proxyProvideDeactivationRepository(DeactivationFeatureModule instance, DeactivationDependencies dependencies, DeactivationApi deactivationApi) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideDeactivationRepository(dependencies, deactivationApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
