/*
 * Builds ActivationActivateAccountUseCase objects from an ActivationRepository provider and a
 * DispatcherProvider provider. Both providers are stored at construction. get resolves them, and
 * newInstance hands the repository and the dispatcher provider to the use case constructor.
 * Nothing is cached, so each get creates a new use case.
 */
package by.zalrezo.auth.ui.activation.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.ActivationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivationActivateAccountUseCaseFactory implements Factory<ActivationActivateAccountUseCase> {
  public final Provider<ActivationRepository> activationRepositoryProvider;

  /**
   * Provider of the DispatcherProvider; the use case receives the DispatcherProvider object itself
   * rather than one chosen dispatcher.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public ActivationActivateAccountUseCaseFactory(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ActivationActivateAccountUseCaseFactory create(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ActivationActivateAccountUseCaseFactory(activationRepositoryProvider, dispatcherProvider);
  }

  public static ActivationActivateAccountUseCase newInstance(ActivationRepository activationRepository,
      DispatcherProvider dispatcherProvider) {
    return new ActivationActivateAccountUseCase(activationRepository, dispatcherProvider);
  }

  @Override
  public ActivationActivateAccountUseCase get() {
    return newInstance(activationRepositoryProvider.get(), dispatcherProvider.get());
  }
}
