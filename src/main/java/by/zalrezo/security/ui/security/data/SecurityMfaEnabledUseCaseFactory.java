/*
 * Builds SecurityMfaEnabledUseCase objects for Dagger from an MfaStateRepository and a
 * DispatcherProvider. It takes the same two dependency types as the disable-MFA factory. get
 * resolves them on each call and forwards the values through newInstance to the use case
 * constructor.
 */
package by.zalrezo.security.ui.security.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.data.MfaStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityMfaEnabledUseCaseFactory implements Factory<SecurityMfaEnabledUseCase> {
  public final Provider<MfaStateRepository> mfaStateRepository;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public SecurityMfaEnabledUseCaseFactory(Provider<MfaStateRepository> mfaStateRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.mfaStateRepository = mfaStateRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public SecurityMfaEnabledUseCase get() {
    // The repository resolves before the dispatchers, and every call yields a new use case
    // instance.
    return newInstance(mfaStateRepository.get(), coroutineDispatchers.get());
  }

  public static SecurityMfaEnabledUseCaseFactory create(
      Provider<MfaStateRepository> mfaStateRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new SecurityMfaEnabledUseCaseFactory(mfaStateRepository, coroutineDispatchers);
  }

  /**
   * Constructs the use case from already-resolved values; get relies on this same path, so the two
   * cannot drift apart.
   */
  public static SecurityMfaEnabledUseCase newInstance(MfaStateRepository mfaStateRepository,
      DispatcherProvider coroutineDispatchers) {
    return new SecurityMfaEnabledUseCase(mfaStateRepository, coroutineDispatchers);
  }
}
