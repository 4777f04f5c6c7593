/*
 * Fills the four fields a FiltersFragment depends on: a ViewModelProvider.Factory, an AppLocale, a
 * FilterTracker and a Mediator. The constructor and create only store the four providers, and
 * nothing is fetched until injectMembers runs. injectMembers then asks each provider once and
 * hands the result to the matching static inject method. Each static method assigns a single
 * field, so one dependency can be set without touching the other three.
 */
package by.zalrezo.re.filter.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.filter.analytics.FilterTracker;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<FilterTracker> trackerProvider;

  private final Provider<Mediator> mediatorProvider;

  public FiltersFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocale> appLocaleProvider, Provider<FilterTracker> trackerProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.trackerProvider = trackerProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocale> appLocaleProvider, Provider<FilterTracker> trackerProvider,
      Provider<Mediator> mediatorProvider) {
    return new FiltersFragment_MembersInjector(viewModelFactoryProvider, appLocaleProvider, trackerProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // Providers are asked in this order, so viewModelFactory is resolved first and mediator last;
    // a provider with side effects sees that sequence.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no check, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLocale(FiltersFragment instance, AppLocale appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectTracker(FiltersFragment instance, FilterTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectMediator(FiltersFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
