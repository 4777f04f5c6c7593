/*
 * Dagger factory for GetVasItemsUseCase, combining GetLimitsUseCase, GetVasPromoPlateUseCase from
 * the ads domain package, a StringProvider and a DispatcherProvider. The constructor only stores
 * the four providers. get() resolves them on each call, and newInstance passes the values, in
 * constructor order, to the use case.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain;

import app.resources.StringProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoPlateUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVasItemsUseCaseFactory implements Factory<GetVasItemsUseCase> {
  public final Provider<GetLimitsUseCase> limitsUseCaseProvider;

  /**
   * Provides the GetVasPromoPlateUseCase, which is handed to the use case as its second argument.
   */
  public final Provider<GetVasPromoPlateUseCase> vasPromoPlateUseCaseProvider;

  public final Provider<StringProvider> userRepositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public GetVasItemsUseCaseFactory(Provider<GetLimitsUseCase> limitsUseCaseProvider,
      Provider<GetVasPromoPlateUseCase> vasPromoPlateUseCaseProvider,
      Provider<StringProvider> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.limitsUseCaseProvider = limitsUseCaseProvider;
    this.vasPromoPlateUseCaseProvider = vasPromoPlateUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static GetVasItemsUseCaseFactory create(
      Provider<GetLimitsUseCase> limitsUseCaseProvider,
      Provider<GetVasPromoPlateUseCase> vasPromoPlateUseCaseProvider,
      Provider<StringProvider> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new GetVasItemsUseCaseFactory(limitsUseCaseProvider, vasPromoPlateUseCaseProvider, userRepositoryProvider, dispatchersProvider);
  }

  /**
   * The parameter named vasPromoPlate receives the GetVasPromoPlateUseCase. The order must match
   * the GetVasItemsUseCase constructor, since values are passed positionally.
   */
  public static GetVasItemsUseCase newInstance(GetLimitsUseCase limitsUseCase,
      GetVasPromoPlateUseCase vasPromoPlate, StringProvider userRepository,
      DispatcherProvider dispatchers) {
    return new GetVasItemsUseCase(limitsUseCase, vasPromoPlate, userRepository, dispatchers);
  }

  @Override
  public GetVasItemsUseCase get() {
    // Each call builds a new GetVasItemsUseCase.
    return newInstance(limitsUseCaseProvider.get(), vasPromoPlateUseCaseProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get());
  }
}
