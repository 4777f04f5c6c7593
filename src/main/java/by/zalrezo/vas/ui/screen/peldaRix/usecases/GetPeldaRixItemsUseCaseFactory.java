/*
 * Creates a new GetPeldaRixItemsUseCase on each get() from a StringProvider and a
 * GetVasPromoPlateUseCase. get() resolves both providers at call time and passes them to
 * newInstance, which calls the constructor.
 */
package by.zalrezo.vas.ui.screen.peldaRix.usecases;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Despite its name, repositoryProvider supplies a StringProvider, which becomes the first
 * constructor argument of GetPeldaRixItemsUseCase.
 */
public final class GetPeldaRixItemsUseCaseFactory implements Factory<GetPeldaRixItemsUseCase> {
  public final Provider<StringProvider> repositoryProvider;

  /**
   * Supplies the second constructor argument and is resolved again on every get().
   */
  public final Provider<GetVasPromoPlateUseCase> promoPlateUseCaseProvider;

  public GetPeldaRixItemsUseCaseFactory(Provider<StringProvider> repositoryProvider,
      Provider<GetVasPromoPlateUseCase> promoPlateUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.promoPlateUseCaseProvider = promoPlateUseCaseProvider;
  }

  public static GetPeldaRixItemsUseCaseFactory create(
      Provider<StringProvider> repositoryProvider,
      Provider<GetVasPromoPlateUseCase> promoPlateUseCaseProvider) {
    return new GetPeldaRixItemsUseCaseFactory(repositoryProvider, promoPlateUseCaseProvider);
  }

  /**
   * The parameter order must stay StringProvider first and promo plate use case second, matching
   * the constructor.
   */
  public static GetPeldaRixItemsUseCase newInstance(StringProvider res,
      GetVasPromoPlateUseCase promoPlateUseCase) {
    return new GetPeldaRixItemsUseCase(res, promoPlateUseCase);
  }

  @Override
  public GetPeldaRixItemsUseCase get() {
    return newInstance(repositoryProvider.get(), promoPlateUseCaseProvider.get());
  }
}
