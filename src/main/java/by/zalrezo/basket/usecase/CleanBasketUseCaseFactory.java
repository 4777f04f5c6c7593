/*
 * Produces CleanBasketUseCase instances that depend only on a BasketApi. get() resolves the API
 * provider on every call and passes it to newInstance, so each call builds a new use case, while
 * reuse of the API object is up to its provider.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class CleanBasketUseCaseFactory implements dagger.internal.Factory<CleanBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public CleanBasketUseCaseFactory(Provider<BasketApi> basketApiProvider) {
    this.basketApiProvider = basketApiProvider;
  }

  @Override
  public CleanBasketUseCase get() {
    return newInstance(basketApiProvider.get());
  }

  public static CleanBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider) {
    return new CleanBasketUseCaseFactory(basketApiProvider);
  }

  public static CleanBasketUseCase newInstance(BasketApi basketApi) {
    return new CleanBasketUseCase(basketApi);
  }
}
