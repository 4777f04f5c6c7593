/*
 * Supplies SmsCodeVerificationVM objects to Dagger. The factory holds providers for a
 * PhoneVerificationRepository2, a VerificationListener and an ErrorMapper. get() resolves the
 * three and passes them to newInstance, which calls the view model constructor with them in that
 * order.
 */
package by.zalrezo.code.ui;

import app.analytics14.VerificationListener;

import by.zalrezo.code.data.PhoneVerificationRepository2;

import errors.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmsCodeVerificationVMFactory implements Factory<SmsCodeVerificationVM> {
  public final Provider<PhoneVerificationRepository2> requestRepositoryProvider;

  public final Provider<VerificationListener> eventTrackerProvider;

  /**
   * Yields the ErrorMapper that becomes the view model's third constructor argument.
   */
  public final Provider<ErrorMapper> resourceProviderProvider;

  public SmsCodeVerificationVMFactory(
      Provider<PhoneVerificationRepository2> requestRepositoryProvider,
      Provider<VerificationListener> eventTrackerProvider,
      Provider<ErrorMapper> resourceProviderProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static SmsCodeVerificationVMFactory create(
      Provider<PhoneVerificationRepository2> requestRepositoryProvider,
      Provider<VerificationListener> eventTrackerProvider,
      Provider<ErrorMapper> resourceProviderProvider) {
    return new SmsCodeVerificationVMFactory(requestRepositoryProvider, eventTrackerProvider, resourceProviderProvider);
  }

  public static SmsCodeVerificationVM newInstance(
      PhoneVerificationRepository2 requestRepository, VerificationListener eventTracker,
      ErrorMapper resourceProvider) {
    return new SmsCodeVerificationVM(requestRepository, eventTracker, resourceProvider);
  }

  @Override
  public SmsCodeVerificationVM get() {
    // The providers are queried left to right, and a new view model is built on each call.
    return newInstance(requestRepositoryProvider.get(), eventTrackerProvider.get(), resourceProviderProvider.get());
  }
}
