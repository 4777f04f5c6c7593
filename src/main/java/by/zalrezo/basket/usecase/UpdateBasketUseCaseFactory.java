/*
 * Supplies UpdateBasketUseCase objects that need a BasketApi and a BasketEcommerceTracker, the
 * latter held under the name basketNotifierProvider. Both providers are resolved on every get() in
 * declared order and handed to newInstance, whose argument order must match the use-case
 * constructor. Because the two parameters have distinct types, swapping them fails to compile
 * rather than passing silently.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class UpdateBasketUseCaseFactory implements dagger.internal.Factory<UpdateBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public final Provider<BasketEcommerceTracker> basketNotifierProvider;

  public UpdateBasketUseCaseFactory(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    this.basketApiProvider = basketApiProvider;
    this.basketNotifierProvider = basketNotifierProvider;
  }

  @Override
  public UpdateBasketUseCase get() {
    return newInstance(basketApiProvider.get(), basketNotifierProvider.get());
  }

  public static UpdateBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider,
      Provider<BasketEcommerceTracker> basketNotifierProvider) {
    return new UpdateBasketUseCaseFactory(basketApiProvider, basketNotifierProvider);
  }

  public static UpdateBasketUseCase newInstance(BasketApi basketApi,
      BasketEcommerceTracker basketNotifier) {
    return new UpdateBasketUseCase(basketApi, basketNotifier);
  }
}
