/*
 * Builds EmailChangeVerificationViewModel objects from an EmailChangeApi provider and an
 * AnalyticsTracker provider: get() reads both providers and passes the values to newInstance,
 * which calls the two-argument constructor.
 */
package by.zalrezo.settings.ui.email.verification;

import analytics.AnalyticsTracker;

import by.zalrezo.settings.backend.EmailChangeApi;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class EmailChangeVerificationVMFactory implements
    Factory<EmailChangeVerificationViewModel> {

  public final Provider<EmailChangeApi> emailChangeApiProvider;

  /**
   * Supplies the AnalyticsTracker, the second constructor argument.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public EmailChangeVerificationVMFactory(Provider<EmailChangeApi> emailChangeApiProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    this.emailChangeApiProvider = emailChangeApiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EmailChangeVerificationViewModel get() {
    // Both providers are queried on each call, and each call returns a new view model.
    return newInstance(emailChangeApiProvider.get(), resourcesProvider.get());
  }

  public static EmailChangeVerificationVMFactory create(
      Provider<EmailChangeApi> emailChangeApiProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    return new EmailChangeVerificationVMFactory(emailChangeApiProvider, resourcesProvider);
  }

  public static EmailChangeVerificationViewModel newInstance(EmailChangeApi emailChangeApi,
      AnalyticsTracker resources) {
    return new EmailChangeVerificationViewModel(emailChangeApi, resources);
  }
}
