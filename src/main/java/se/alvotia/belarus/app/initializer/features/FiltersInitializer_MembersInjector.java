/*
 * Sets the filters, prefs and appLocale fields of a FiltersInitializer that already exists.
 * injectMembers asks the three providers for a value in that order and assigns each one directly,
 * which needs those fields to be visible from this package. No value is checked for null. The
 * static per-field methods let a caller set one dependency from a value it already has, without
 * any provider.
 */
package se.alvotia.belarus.app.initializer.features;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.filter.Filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersInitializer_MembersInjector implements MembersInjector<FiltersInitializer> {
  private final Provider<Filters> filtersProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AppLocale> appLocaleProvider;

  public FiltersInitializer_MembersInjector(Provider<Filters> filtersProvider,
      Provider<AppPreferences> prefsProvider, Provider<AppLocale> appLocaleProvider) {
    this.filtersProvider = filtersProvider;
    this.prefsProvider = prefsProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  public static MembersInjector<FiltersInitializer> create(Provider<Filters> filtersProvider,
      Provider<AppPreferences> prefsProvider, Provider<AppLocale> appLocaleProvider) {
    return new FiltersInitializer_MembersInjector(filtersProvider, prefsProvider, appLocaleProvider);
  }

  @Override
  public void injectMembers(FiltersInitializer instance) {
    injectFilters(instance, filtersProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
  }

  public static void injectFilters(FiltersInitializer instance, Filters filters) {
    instance.filters = filters;
  }

  public static void injectPrefs(FiltersInitializer instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAppLocale(FiltersInitializer instance, AppLocale appLocale) {
    instance.appLocale = appLocale;
  }
}
