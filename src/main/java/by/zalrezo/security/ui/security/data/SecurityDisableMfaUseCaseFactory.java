/*
 * Builds SecurityDisableMfaUseCase objects for Dagger from an MfaStateRepository and a
 * DispatcherProvider. The providers are stored at construction. get reads them and forwards the
 * values through newInstance to the use case constructor.
 */
package by.zalrezo.security.ui.security.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.data.MfaStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityDisableMfaUseCaseFactory implements Factory<SecurityDisableMfaUseCase> {
  public final Provider<MfaStateRepository> mfaStateRepository;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public SecurityDisableMfaUseCaseFactory(Provider<MfaStateRepository> mfaStateRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.mfaStateRepository = mfaStateRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public SecurityDisableMfaUseCase get() {
    // The MFA state repository is resolved first, then the dispatchers. A fresh use case is
    // created per call, even if both providers hand back shared instances.
    return newInstance(mfaStateRepository.get(), coroutineDispatchers.get());
  }

  public static SecurityDisableMfaUseCaseFactory create(
      Provider<MfaStateRepository> mfaStateRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new SecurityDisableMfaUseCaseFactory(mfaStateRepository, coroutineDispatchers);
  }

  /**
   * The same construction that get uses, taking resolved values, so a caller can build the use
   * case without providers.
   */
  public static SecurityDisableMfaUseCase newInstance(MfaStateRepository mfaStateRepository,
      DispatcherProvider coroutineDispatchers) {
    return new SecurityDisableMfaUseCase(mfaStateRepository, coroutineDispatchers);
  }
}
