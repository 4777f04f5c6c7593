/*
 * Creates EmailChangeViewModel objects from six providers. get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor with the same six arguments
 * in the same order. create() wraps this class's constructor, and each get() call builds a new
 * view model.
 */
package by.zalrezo.settings.ui.email.change;

import auth4.Checkable;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;

import app.resources.StringProvider;

import app.validation2.Validator;

import by.zalrezo.settings.backend.EmailChangeApi;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class EmailChangeViewModelFactory implements Factory<EmailChangeViewModel> {

  /**
   * Supplies the Checkable, the constructor's first argument.
   */
  public final Provider<Checkable> authProvider;

  /**
   * Supplies the Validator, passed as the second argument.
   */
  public final Provider<Validator> analyticsProvider;

  /**
   * Supplies the StringProvider, passed third.
   */
  public final Provider<StringProvider> settingsProvider;

  public final Provider<EmailChangeApi> emailChangeApiProvider;

  /**
   * Supplies the AccountInfo, passed fifth.
   */
  public final Provider<AccountInfo> notificationsProvider;

  /**
   * Supplies the AnalyticsTracker, passed last.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public EmailChangeViewModelFactory(Provider<Checkable> authProvider,
      Provider<Validator> analyticsProvider,
      Provider<StringProvider> settingsProvider,
      Provider<EmailChangeApi> emailChangeApiProvider,
      Provider<AccountInfo> notificationsProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    this.authProvider = authProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.emailChangeApiProvider = emailChangeApiProvider;
    this.notificationsProvider = notificationsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EmailChangeViewModel get() {
    // The six get() calls run left to right; because all six parameter types differ, swapping two
    // arguments here would fail to compile rather than quietly mix them up.
    return newInstance(authProvider.get(), analyticsProvider.get(), settingsProvider.get(),
        emailChangeApiProvider.get(), notificationsProvider.get(), resourcesProvider.get());
  }

  public static EmailChangeViewModelFactory create(
      Provider<Checkable> authProvider,
      Provider<Validator> analyticsProvider,
      Provider<StringProvider> settingsProvider,
      Provider<EmailChangeApi> emailChangeApiProvider,
      Provider<AccountInfo> notificationsProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    return new EmailChangeViewModelFactory(authProvider, analyticsProvider, settingsProvider,
        emailChangeApiProvider, notificationsProvider, resourcesProvider);
  }

  public static EmailChangeViewModel newInstance(Checkable auth, Validator analytics,
      StringProvider settings, EmailChangeApi emailChangeApi,
      AccountInfo notifications, AnalyticsTracker resources) {
    return new EmailChangeViewModel(auth, analytics, settings, emailChangeApi, notifications,
        resources);
  }
}
