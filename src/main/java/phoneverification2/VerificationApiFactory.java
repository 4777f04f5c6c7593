/*
 * Dagger factory that, on each get(), takes the current network client from its provider and asks
 * the module for a VerificationApi; provideApi does the same for a client already at hand.
 */
package phoneverification2;

import app.network2.CallFactoryProvider;

import by.zalrezo.phoneverification.backend.VerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerificationApiFactory implements Factory<VerificationApi> {
  public final Provider<CallFactoryProvider> apiClientProvider;

  public VerificationApiFactory(Provider<CallFactoryProvider> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VerificationApi get() {
    return provideApi(apiClientProvider.get());
  }

  public static VerificationApiFactory create(Provider<CallFactoryProvider> apiClientProvider) {
    return new VerificationApiFactory(apiClientProvider);
  }

  public static VerificationApi provideApi(CallFactoryProvider apiClient) {
    // Null from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(PhoneVerificationModule.INSTANCE.provideVerificationApi(apiClient));
  }
}
