/*
 * Yields a GetBasketUseCase built around a BasketApi. The provider is stored when the factory is
 * made and resolved only inside get(), which routes through newInstance and returns a new use case
 * every time.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class GetBasketUseCaseFactory implements dagger.internal.Factory<GetBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public GetBasketUseCaseFactory(Provider<BasketApi> basketApiProvider) {
    this.basketApiProvider = basketApiProvider;
  }

  @Override
  public GetBasketUseCase get() {
    return newInstance(basketApiProvider.get());
  }

  public static GetBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider) {
    return new GetBasketUseCaseFactory(basketApiProvider);
  }

  public static GetBasketUseCase newInstance(BasketApi basketApi) {
    return new GetBasketUseCase(basketApi);
  }
}
