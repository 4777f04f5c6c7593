package by.zalrezo.deactivation.di;

import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.deactivation.data.DeactivationRepository;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DeactivationRepository, built from a DispatchersProvider and a DeactivationApi, both
 * resolved through providers on every get().
 */
public final class DeactivationFeatureModule_ProvideDeactivationRepositoryFactory
    implements Factory<DeactivationRepository> {
  private final DeactivationFeatureModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<DeactivationApi> deactivationApiProvider;

  public DeactivationFeatureModule_ProvideDeactivationRepositoryFactory(
      DeactivationFeatureModule module, Provider<DispatchersProvider> dispatchersProvider,
      Provider<DeactivationApi> deactivationApiProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.deactivationApiProvider = deactivationApiProvider;
  }

  @Override
  public DeactivationRepository get() {
    return provideInstance(module, dispatchersProvider, deactivationApiProvider);
  }

  public static DeactivationRepository provideInstance(DeactivationFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<DeactivationApi> deactivationApiProvider) {
    // DispatchersProvider is resolved before DeactivationApi because Java evaluates arguments left
    // to right; if either provider throws, the module method is never called.
    return proxyProvideDeactivationRepository(module, dispatchersProvider.get(),
        deactivationApiProvider.get());
  }

  public static DeactivationFeatureModule_ProvideDeactivationRepositoryFactory create(
      DeactivationFeatureModule module, Provider<DispatchersProvider> dispatchersProvider,
      Provider<DeactivationApi> deactivationApiProvider) {
    return new DeactivationFeatureModule_ProvideDeactivationRepositoryFactory(module,
        dispatchersProvider, deactivationApiProvider);
  }

  public static DeactivationRepository proxyProvideDeactivationRepository(
      DeactivationFeatureModule instance, DispatchersProvider dispatchersProvider,
      DeactivationApi deactivationApi) {
    // A null repository from the module is turned into an immediate NullPointerException with this
    // message, so a missing binding shows up at injection time rather than on first use.
    return Preconditions.checkNotNull(
        instance.provideDeactivationRepository(dispatchersProvider, deactivationApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
