/*
 * Dagger factory that builds a PhoneValidationVM from four dependencies: the verification
 * repository, a PhoneValidator, a FeedbackTracker and an AnalyticsTracker. The providers are
 * stored at construction. Each get call pulls one value from each of them and passes the values to
 * newInstance, which is the only place the view model constructor is invoked, so every call
 * produces a new view model.
 */
package by.zalrezo.phoneverification.ui.phone;

import analytics.AnalyticsTracker;

import by.zalrezo.phoneverification.data.PhoneVerificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import phoneverification.tracking.FeedbackTracker;

import app.validation4.PhoneValidator;

public final class PhoneValidationVMFactory implements Factory<PhoneValidationVM> {
  public final Provider<PhoneVerificationRepository> repositoryProvider;

  public final Provider<PhoneValidator> phoneValidatorProvider;

  /**
   * Supplies the FeedbackTracker, passed third to the view model constructor.
   */
  public final Provider<FeedbackTracker> analyticsProvider;

  /**
   * Supplies the AnalyticsTracker rather than a dispatcher; its value fills the fourth constructor
   * parameter.
   */
  public final Provider<AnalyticsTracker> dispatcherProvider;

  public PhoneValidationVMFactory(Provider<PhoneVerificationRepository> repositoryProvider,
      Provider<PhoneValidator> phoneValidatorProvider, Provider<FeedbackTracker> analyticsProvider,
      Provider<AnalyticsTracker> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PhoneValidationVM get() {
    // Order is repository, phone validator, FeedbackTracker, AnalyticsTracker; swapping the last two
    // would not compile because the types differ.
    return newInstance(repositoryProvider.get(), phoneValidatorProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static PhoneValidationVMFactory create(Provider<PhoneVerificationRepository> repositoryProvider,
      Provider<PhoneValidator> phoneValidatorProvider, Provider<FeedbackTracker> analyticsProvider,
      Provider<AnalyticsTracker> dispatcherProvider) {
    return new PhoneValidationVMFactory(repositoryProvider, phoneValidatorProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the view model with values they already hold, bypassing the providers; the
   * arguments are forwarded unchanged and in the same order.
   */
  public static PhoneValidationVM newInstance(PhoneVerificationRepository repository,
      PhoneValidator phoneValidator, FeedbackTracker analytics, AnalyticsTracker dispatcher) {
    return new PhoneValidationVM(repository, phoneValidator, analytics, dispatcher);
  }
}
