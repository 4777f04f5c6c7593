/*
 * Builds PromoteVM instances whose MyAdsBottomSheetType is known only at the call site, combining
 * it with six provider-supplied dependencies: a UserAdvertisementsCache, three item use cases,
 * GetLimitsUseCase and an AnalyticsTracker. Unlike the other factories it does not implement
 * Factory, because a type argument is needed. PromoteVMAssistedFactoryImpl calls createViewModel
 * on it. newInstance holds the constructor call, so the argument order lives in one place.
 */
package by.zalrezo.newdesign.myads.ui.promote;

import analytics.AnalyticsTracker;
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase;
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetBookingItemsUseCase;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetOtherItemsUseCase;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetVasItemsUseCase;
import dagger.internal.Provider;

public final class PromoteVMFactory {
  public final Provider<UserAdvertisementsCache> cache;

  public final Provider<GetVasItemsUseCase> vasItemsUseCase;

  public final Provider<GetOtherItemsUseCase> otherItemsUseCase;

  public final Provider<GetBookingItemsUseCase> bookingItemsUseCase;

  public final Provider<GetLimitsUseCase> limitsUseCase;

  /**
   * Supplies the AnalyticsTracker passed last to PromoteVM.
   */
  public final Provider<AnalyticsTracker> promoteSettings;

  public PromoteVMFactory(Provider<UserAdvertisementsCache> cache,
      Provider<GetVasItemsUseCase> vasItemsUseCase,
      Provider<GetOtherItemsUseCase> otherItemsUseCase,
      Provider<GetBookingItemsUseCase> bookingItemsUseCase,
      Provider<GetLimitsUseCase> limitsUseCase,
      Provider<AnalyticsTracker> promoteSettings) {
    this.cache = cache;
    this.vasItemsUseCase = vasItemsUseCase;
    this.otherItemsUseCase = otherItemsUseCase;
    this.bookingItemsUseCase = bookingItemsUseCase;
    this.limitsUseCase = limitsUseCase;
    this.promoteSettings = promoteSettings;
  }

  public static PromoteVMFactory create(Provider<UserAdvertisementsCache> cache,
      Provider<GetVasItemsUseCase> vasItemsUseCase,
      Provider<GetOtherItemsUseCase> otherItemsUseCase,
      Provider<GetBookingItemsUseCase> bookingItemsUseCase,
      Provider<GetLimitsUseCase> limitsUseCase, Provider<AnalyticsTracker> promoteSettings) {
    return new PromoteVMFactory(cache, vasItemsUseCase, otherItemsUseCase, bookingItemsUseCase, limitsUseCase, promoteSettings);
  }

  /**
   * The type comes first, followed by the dependencies in the same order as the fields; all seven
   * go positionally to the PromoteVM constructor.
   */
  public static PromoteVM newInstance(MyAdsBottomSheetType type, UserAdvertisementsCache cache,
      GetVasItemsUseCase vasItemsUseCase, GetOtherItemsUseCase otherItemsUseCase,
      GetBookingItemsUseCase bookingItemsUseCase, GetLimitsUseCase limitsUseCase,
      AnalyticsTracker promoteSettings) {
    return new PromoteVM(type, cache, vasItemsUseCase, otherItemsUseCase, bookingItemsUseCase, limitsUseCase, promoteSettings);
  }

  public PromoteVM createViewModel(MyAdsBottomSheetType type) {
    // Each call invokes get() on all six providers and pairs the results with the given type;
    // whether those results are shared between view models depends on how each provider is bound.
    return newInstance(type, cache.get(), vasItemsUseCase.get(), otherItemsUseCase.get(), bookingItemsUseCase.get(), limitsUseCase.get(), promoteSettings.get());
  }
}
