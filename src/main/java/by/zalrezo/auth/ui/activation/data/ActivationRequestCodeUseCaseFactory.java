/*
 * Builds ActivationRequestCodeUseCase objects from the same two dependencies as the
 * activate-account factory: an ActivationRepository and a DispatcherProvider. get resolves the
 * repository first, then the dispatcher provider, and newInstance forwards both to the use case
 * constructor. A new use case results from every call.
 */
package by.zalrezo.auth.ui.activation.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.ActivationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivationRequestCodeUseCaseFactory implements Factory<ActivationRequestCodeUseCase> {
  public final Provider<ActivationRepository> activationRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public ActivationRequestCodeUseCaseFactory(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ActivationRequestCodeUseCaseFactory create(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ActivationRequestCodeUseCaseFactory(activationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static construction path that skips the providers entirely, so callers must supply both
   * dependencies themselves.
   */
  public static ActivationRequestCodeUseCase newInstance(ActivationRepository activationRepository,
      DispatcherProvider dispatcherProvider) {
    return new ActivationRequestCodeUseCase(activationRepository, dispatcherProvider);
  }

  @Override
  public ActivationRequestCodeUseCase get() {
    return newInstance(activationRepositoryProvider.get(), dispatcherProvider.get());
  }
}
