/*
 * Supplies SmsVerificationViewModel objects to Dagger. Providers for a RequestSmsCodeUseCase, a
 * VerifySmsCodeUseCase and an AnalyticsTracker are stored at construction. get() resolves each one
 * and passes the results to newInstance, which calls the constructor with them in that order.
 */
package by.zalrezo.code.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.code.ui.data.RequestSmsCodeUseCase;
import by.zalrezo.code.ui.data.VerifySmsCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmsVerificationViewModelFactory implements Factory<SmsVerificationViewModel> {
  public final Provider<RequestSmsCodeUseCase> requestUseCaseProvider;

  public final Provider<VerifySmsCodeUseCase> verifyUseCaseProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SmsVerificationViewModelFactory(Provider<RequestSmsCodeUseCase> requestUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifyUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.requestUseCaseProvider = requestUseCaseProvider;
    this.verifyUseCaseProvider = verifyUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static SmsVerificationViewModelFactory create(
      Provider<RequestSmsCodeUseCase> requestUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifyUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SmsVerificationViewModelFactory(requestUseCaseProvider, verifyUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * Usable without a factory instance when all three dependencies are already at hand. It keeps
   * the same argument order as the constructor.
   */
  public static SmsVerificationViewModel newInstance(
      RequestSmsCodeUseCase requestSmsCodeUseCase, VerifySmsCodeUseCase verifySmsCodeUseCase,
      AnalyticsTracker analyticsTracker) {
    return new SmsVerificationViewModel(requestSmsCodeUseCase, verifySmsCodeUseCase, analyticsTracker);
  }

  @Override
  public SmsVerificationViewModel get() {
    // A new view model is built per call, with the providers queried left to right.
    return newInstance(requestUseCaseProvider.get(), verifyUseCaseProvider.get(), analyticsTrackerProvider.get());
  }
}
