/*
 * Builds PayByBePaidUseCase objects from two stored providers, one for a CallFactoryProvider and
 * one for an AccountInfo. Each get() resolves one value from each provider and passes the pair, in
 * that order, through newInstance to the use case constructor.
 */
package by.zalrezo.paymentsapi.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.account.AccountInfo;
import app.network2.CallFactoryProvider;

public final class PayByBePaidUseCaseFactory implements Factory<PayByBePaidUseCase> {
  public final Provider<CallFactoryProvider> bePaidClientProvider;

  public final Provider<AccountInfo> bePaidPaymentResolverProvider;

  public PayByBePaidUseCaseFactory(Provider<CallFactoryProvider> bePaidClientProvider,
      Provider<AccountInfo> bePaidPaymentResolverProvider) {
    this.bePaidClientProvider = bePaidClientProvider;
    this.bePaidPaymentResolverProvider = bePaidPaymentResolverProvider;
  }

  public static PayByBePaidUseCaseFactory create(Provider<CallFactoryProvider> bePaidClientProvider,
      Provider<AccountInfo> bePaidPaymentResolverProvider) {
    return new PayByBePaidUseCaseFactory(bePaidClientProvider, bePaidPaymentResolverProvider);
  }

  public static PayByBePaidUseCase newInstance(CallFactoryProvider bePaidClient,
      AccountInfo bePaidPaymentResolver) {
    return new PayByBePaidUseCase(bePaidClient, bePaidPaymentResolver);
  }

  @Override
  public PayByBePaidUseCase get() {
    // Resolves the CallFactoryProvider first and the AccountInfo second, and builds a new use case
    // on every call. Nothing is cached in this class.
    return newInstance(bePaidClientProvider.get(), bePaidPaymentResolverProvider.get());
  }
}
