/*
 * Produces AddToBasketUseCase instances from a BasketApi and a BasketEcommerceTracker; the
 * provider named basketNotifierProvider is the source of the tracker. get() resolves the API
 * first, then the tracker, and passes both to newInstance, which calls the constructor in the same
 * order. Nothing is cached here, so each get() yields a new use case.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class AddToBasketUseCaseFactory implements dagger.internal.Factory<AddToBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public final Provider<BasketEcommerceTracker> basketNotifierProvider;

  public AddToBasketUseCaseFactory(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    this.basketApiProvider = basketApiProvider;
    this.basketNotifierProvider = basketNotifierProvider;
  }

  @Override
  public AddToBasketUseCase get() {
    return newInstance(basketApiProvider.get(), basketNotifierProvider.get());
  }

  public static AddToBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    return new AddToBasketUseCaseFactory(basketApiProvider, basketNotifierProvider);
  }

  public static AddToBasketUseCase newInstance(BasketApi basketApi,
      BasketEcommerceTracker basketNotifier) {
    return new AddToBasketUseCase(basketApi, basketNotifier);
  }
}
