package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.solranor.analytics.AdvertInsertionTracker;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of an already created AdvertInsertionFragment, so these fields stay unset
 * until injectMembers runs.
 */
public final class AdvertInsertionFragment_MembersInjector implements MembersInjector<AdvertInsertionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<AdvertInsertionTracker> trackerProvider;

  public AdvertInsertionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider, Provider<AppLocale> appLocaleProvider,
      Provider<AdvertInsertionTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AdvertInsertionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider, Provider<AppLocale> appLocaleProvider,
      Provider<AdvertInsertionTracker> trackerProvider) {
    return new AdvertInsertionFragment_MembersInjector(viewModelProvider, mediatorProvider, appLocaleProvider, trackerProvider);
  }

  /**
   * Each call asks every provider once and overwrites the fields, in the order view model factory,
   * mediator, locale, tracker.
   */
  @Override
  public void injectMembers(AdvertInsertionFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static setters assign a single field each, so one dependency can be injected without the
   * others.
   */
  public static void injectViewModelProvider(AdvertInsertionFragment instance, ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(AdvertInsertionFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectAppLocale(AdvertInsertionFragment instance, AppLocale appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectTracker(AdvertInsertionFragment instance, AdvertInsertionTracker tracker) {
    instance.tracker = tracker;
  }
}
