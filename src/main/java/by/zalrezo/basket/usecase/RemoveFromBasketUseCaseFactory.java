/*
 * Yields RemoveFromBasketUseCase instances from a BasketApi and the BasketEcommerceTracker that
 * basketNotifierProvider supplies. It has the same shape as the add and update factories: the
 * providers are kept at construction, resolved API-first in get(), then passed to newInstance.
 * Each call returns a new use case, and any reuse of the API or tracker comes from their own
 * providers.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class RemoveFromBasketUseCaseFactory implements dagger.internal.Factory<RemoveFromBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public final Provider<BasketEcommerceTracker> basketNotifierProvider;

  public RemoveFromBasketUseCaseFactory(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    this.basketApiProvider = basketApiProvider;
    this.basketNotifierProvider = basketNotifierProvider;
  }

  @Override
  public RemoveFromBasketUseCase get() {
    return newInstance(basketApiProvider.get(), basketNotifierProvider.get());
  }

  public static RemoveFromBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    return new RemoveFromBasketUseCaseFactory(basketApiProvider, basketNotifierProvider);
  }

  public static RemoveFromBasketUseCase newInstance(BasketApi basketApi,
      BasketEcommerceTracker basketNotifier) {
    return new RemoveFromBasketUseCase(basketApi, basketNotifier);
  }
}
