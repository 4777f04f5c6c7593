/*
 * Injects an AppLocale and an AppProvider into the appLocale and appProvider fields of a
 * TrustFeedbackInitializer that already exists. injectMembers reads each provider once per call,
 * the locale first, and assigns the results directly. The static helpers set one field from a
 * value the caller already holds.
 */
package se.alvotia.belarus.app.initializer.features;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrustFeedbackInitializer_MembersInjector implements MembersInjector<TrustFeedbackInitializer> {
  private final Provider<AppLocale> appLocaleProvider;

  /**
   * Despite its name this is a Provider of AppProvider; the AppProvider that get() returns is what
   * ends up in the field.
   */
  private final Provider<AppProvider> appProvider;

  public TrustFeedbackInitializer_MembersInjector(Provider<AppLocale> appLocaleProvider,
      Provider<AppProvider> appProvider) {
    this.appLocaleProvider = appLocaleProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<TrustFeedbackInitializer> create(
      Provider<AppLocale> appLocaleProvider, Provider<AppProvider> appProvider) {
    return new TrustFeedbackInitializer_MembersInjector(appLocaleProvider, appProvider);
  }

  @Override
  public void injectMembers(TrustFeedbackInitializer instance) {
    injectAppLocale(instance, appLocaleProvider.get());
    injectAppProvider(instance, appProvider.get());
  }

  public static void injectAppLocale(TrustFeedbackInitializer instance, AppLocale appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectAppProvider(TrustFeedbackInitializer instance, AppProvider appProvider) {
    instance.appProvider = appProvider;
  }
}
