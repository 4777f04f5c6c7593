/*
 * Builds LocationVM instances for Dagger from providers of AppLocale, SchedulersProvider,
 * FilterInteractor and AppPreferences. Construction only stores the providers. get() hands them to
 * provideInstance, which resolves each one once, in constructor order, and calls new LocationVM,
 * so each get() returns a distinct view model. newLocationVM takes ready objects instead of
 * providers.
 */
package by.zalrezo.re.filter.ui.location;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.interactor.FilterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationVM_Factory implements Factory<LocationVM> {
  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Supplies the FilterInteractor that becomes the third LocationVM constructor argument.
   */
  private final Provider<FilterInteractor> getFilterInteractorProvider;

  private final Provider<AppPreferences> prefsProvider;

  public LocationVM_Factory(Provider<AppLocale> appLocaleProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FilterInteractor> getFilterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    this.appLocaleProvider = appLocaleProvider;
    this.schedulersProvider = schedulersProvider;
    this.getFilterInteractorProvider = getFilterInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocationVM get() {
    // Nothing is cached, so two get() calls give two LocationVM objects even when the four
    // providers return shared dependencies.
    return provideInstance(appLocaleProvider, schedulersProvider, getFilterInteractorProvider, prefsProvider);
  }

  public static LocationVM provideInstance(Provider<AppLocale> appLocaleProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FilterInteractor> getFilterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    // Providers are read left to right, so one that throws stops construction before the later
    // ones are queried.
    return new LocationVM(appLocaleProvider.get(), schedulersProvider.get(), getFilterInteractorProvider.get(), prefsProvider.get());
  }

  public static LocationVM_Factory create(Provider<AppLocale> appLocaleProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FilterInteractor> getFilterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    return new LocationVM_Factory(appLocaleProvider, schedulersProvider, getFilterInteractorProvider, prefsProvider);
  }

  public static LocationVM newLocationVM(AppLocale appLocale, SchedulersProvider schedulers,
      FilterInteractor getFilterInteractor, AppPreferences prefs) {
    return new LocationVM(appLocale, schedulers, getFilterInteractor, prefs);
  }
}
