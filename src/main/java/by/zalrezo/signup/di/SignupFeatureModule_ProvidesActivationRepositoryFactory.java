/*
 * Builds the signup feature's ActivationRepository from an ActivationApi and a
 * DispatchersProvider. The factory keeps Providers for both and resolves them only inside get() or
 * provideInstance. Both values then go into the module's providesActivationRepository, and a null
 * result is rejected. create() wraps the module and both providers, while
 * proxyProvidesActivationRepository takes ready values.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.signup.backend.ActivationApi;
import by.zalrezo.signup.data.ActivationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvidesActivationRepositoryFactory implements Factory<ActivationRepository> {
  private final SignupFeatureModule module;

  /**
   * The ActivationApi is held as a Provider, so it is not built when this factory is created, only
   * when a repository is requested.
   */
  private final Provider<ActivationApi> activationApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SignupFeatureModule_ProvidesActivationRepositoryFactory(SignupFeatureModule module,
      Provider<ActivationApi> activationApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.activationApiProvider = activationApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ActivationRepository get() {
    // No repository is cached, so each get() resolves both dependencies and asks the module again.
    return provideInstance(module, activationApiProvider, dispatchersProvider);
  }

  public static ActivationRepository provideInstance(SignupFeatureModule module,
      Provider<ActivationApi> activationApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments are evaluated left to right: the ActivationApi is resolved first, then the
    // DispatchersProvider. An exception from the first means the second is never requested.
    return proxyProvidesActivationRepository(module, activationApiProvider.get(), dispatchersProvider.get());
  }

  public static SignupFeatureModule_ProvidesActivationRepositoryFactory create(
      SignupFeatureModule module, Provider<ActivationApi> activationApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SignupFeatureModule_ProvidesActivationRepositoryFactory(module, activationApiProvider, dispatchersProvider);
  }

  public static ActivationRepository proxyProvidesActivationRepository(SignupFeatureModule instance,
      ActivationApi activationApi, DispatchersProvider dispatchersProvider) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesActivationRepository(activationApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
