/*
 * Dagger factory for GetBookingItemsUseCase, built from a StringProvider and a DispatcherProvider.
 * The constructor keeps both providers. get() resolves them, and newInstance passes the values to
 * the use case constructor in that order.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain;

import app.resources.StringProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBookingItemsUseCaseFactory implements Factory<GetBookingItemsUseCase> {
  /**
   * Supplies the StringProvider given to the use case as its first argument.
   */
  public final Provider<StringProvider> userRepositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public GetBookingItemsUseCaseFactory(Provider<StringProvider> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static GetBookingItemsUseCaseFactory create(
      Provider<StringProvider> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new GetBookingItemsUseCaseFactory(userRepositoryProvider, dispatchersProvider);
  }

  public static GetBookingItemsUseCase newInstance(StringProvider userRepository,
      DispatcherProvider dispatchers) {
    return new GetBookingItemsUseCase(userRepository, dispatchers);
  }

  @Override
  public GetBookingItemsUseCase get() {
    // A new use case is built on each call, and both providers are asked again.
    return newInstance(userRepositoryProvider.get(), dispatchersProvider.get());
  }
}
