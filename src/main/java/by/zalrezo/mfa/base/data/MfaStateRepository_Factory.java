/*
 * Makes MfaStateRepository objects from a DispatcherProvider and an MfaApi, each drawn from its
 * own Provider. create wraps the providers into a factory, and get resolves them in declared
 * order. newInstance calls the constructor directly, so code that already holds plain values can
 * skip the providers.
 */
package by.zalrezo.mfa.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.backend.MfaApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MfaStateRepository_Factory implements Factory<MfaStateRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MfaApi> mfaApiProvider;

  public MfaStateRepository_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MfaApi> mfaApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mfaApiProvider = mfaApiProvider;
  }

  @Override
  public MfaStateRepository get() {
    // Each call constructs a fresh repository from whatever the two providers return at that
    // moment.
    return newInstance(dispatcherProvider.get(), mfaApiProvider.get());
  }

  public static MfaStateRepository_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<MfaApi> mfaApiProvider) {
    return new MfaStateRepository_Factory(dispatcherProvider, mfaApiProvider);
  }

  public static MfaStateRepository newInstance(DispatcherProvider dispatcherProvider,
      MfaApi mfaApi) {
    return new MfaStateRepository(dispatcherProvider, mfaApi);
  }
}
