/*
 * Dagger factory for GetOtherItemsUseCase, which draws on five dependencies: a PromoMapper,
 * GetLimitsUseCase, a StringProvider, a DispatcherProvider and an AccountInfo. The fields hold
 * providers rather than values, so nothing is resolved until get() runs. get() then resolves all
 * five and hands them to newInstance, which constructs the use case.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain;

import app.account.AccountInfo;
import app.resources.StringProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetOtherItemsUseCaseFactory implements Factory<GetOtherItemsUseCase> {
  /**
   * Provider of the PromoMapper passed first to the use case.
   */
  public final Provider<PromoMapper> promoItemsSource;

  public final Provider<GetLimitsUseCase> limitsUseCase;

  public final Provider<StringProvider> userRepository;

  public final Provider<DispatcherProvider> dispatchers;

  /**
   * Supplies the AccountInfo passed last to the use case.
   */
  public final Provider<AccountInfo> adsRepository;

  public GetOtherItemsUseCaseFactory(Provider<PromoMapper> promoItemsSource,
      Provider<GetLimitsUseCase> limitsUseCase, Provider<StringProvider> userRepository,
      Provider<DispatcherProvider> dispatchers, Provider<AccountInfo> adsRepository) {
    this.promoItemsSource = promoItemsSource;
    this.limitsUseCase = limitsUseCase;
    this.userRepository = userRepository;
    this.dispatchers = dispatchers;
    this.adsRepository = adsRepository;
  }

  public static GetOtherItemsUseCaseFactory create(Provider<PromoMapper> promoItemsSource,
      Provider<GetLimitsUseCase> limitsUseCase, Provider<StringProvider> userRepository,
      Provider<DispatcherProvider> dispatchers, Provider<AccountInfo> adsRepository) {
    return new GetOtherItemsUseCaseFactory(promoItemsSource, limitsUseCase, userRepository, dispatchers, adsRepository);
  }

  public static GetOtherItemsUseCase newInstance(PromoMapper promoItemsSource,
      GetLimitsUseCase limitsUseCase, StringProvider userRepository,
      DispatcherProvider dispatchers, AccountInfo adsRepository) {
    // Values go positionally to the GetOtherItemsUseCase constructor, so this parameter order must
    // stay aligned with it.
    return new GetOtherItemsUseCase(promoItemsSource, limitsUseCase, userRepository, dispatchers, adsRepository);
  }

  @Override
  public GetOtherItemsUseCase get() {
    // Resolves the providers in field order on each call.
    return newInstance(promoItemsSource.get(), limitsUseCase.get(), userRepository.get(), dispatchers.get(), adsRepository.get());
  }
}
