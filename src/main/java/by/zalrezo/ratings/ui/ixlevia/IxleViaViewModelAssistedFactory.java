/*
 * Builds IxleViaViewModel instances by combining two injected providers, the get-buyers use case
 * and the analytics tracker, with two values supplied per call: the ad id and the isViaUserId
 * flag. The providers are fixed when the factory is created, while createViewModel resolves them
 * on each call and forwards all four arguments to newInstance.
 */
package by.zalrezo.ratings.ui.ixlevia;

import analytics.AnalyticsTracker;

import by.zalrezo.ratings.ui.ixlevia.data.usecases.GetBuyersUseCase;

import dagger.internal.Provider;

public final class IxleViaViewModelAssistedFactory {
  public final Provider<GetBuyersUseCase> getBuyersUseCaseProvider;

  public final Provider<AnalyticsTracker> trackerProvider;

  public IxleViaViewModelAssistedFactory(Provider<GetBuyersUseCase> getBuyersUseCaseProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.getBuyersUseCaseProvider = getBuyersUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  public static IxleViaViewModelAssistedFactory create(
      Provider<GetBuyersUseCase> getBuyersUseCaseProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new IxleViaViewModelAssistedFactory(getBuyersUseCaseProvider, trackerProvider);
  }

  public static IxleViaViewModel newInstance(GetBuyersUseCase getBuyersUseCase,
      AnalyticsTracker tracker, long adId, boolean isViaUserId) {
    return new IxleViaViewModel(getBuyersUseCase, tracker, adId, isViaUserId);
  }

  public IxleViaViewModel createViewModel(long adId, boolean isViaUserId) {
    return newInstance(getBuyersUseCaseProvider.get(), trackerProvider.get(), adId, isViaUserId);
  }
}
