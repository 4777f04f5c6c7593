/*
 * Creates MergeBasketUseCase objects for Dagger from a single BasketApi dependency. The
 * constructor and create only keep the provider; each get() resolves it and calls newInstance, the
 * sole call to the use-case constructor.
 */
package by.zalrezo.basket.usecase;

import by.zalrezo.basket.backend.BasketApi;

import dagger.internal.Provider;

public final class MergeBasketUseCaseFactory implements dagger.internal.Factory<MergeBasketUseCase> {
  public final Provider<BasketApi> basketApiProvider;

  public MergeBasketUseCaseFactory(Provider<BasketApi> basketApiProvider) {
    this.basketApiProvider = basketApiProvider;
  }

  @Override
  public MergeBasketUseCase get() {
    return newInstance(basketApiProvider.get());
  }

  public static MergeBasketUseCaseFactory create(Provider<BasketApi> basketApiProvider) {
    return new MergeBasketUseCaseFactory(basketApiProvider);
  }

  public static MergeBasketUseCase newInstance(BasketApi basketApi) {
    return new MergeBasketUseCase(basketApi);
  }
}
