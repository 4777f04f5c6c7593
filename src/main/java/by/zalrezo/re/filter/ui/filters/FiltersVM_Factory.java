/*
 * Creates FiltersVM instances for Dagger by resolving nine providers: the filter, saved-search and
 * advert-count interactors, the form, schedulers, locale, preferences, the analytics tracker and
 * account info. The constructor only captures providers, so building the factory triggers no
 * lookups. The work happens in get(), which forwards all nine to provideInstance. That method
 * calls each provider's get() once, in parameter order, and passes the results straight into the
 * FiltersVM constructor. create mirrors the constructor for static wiring, and newFiltersVM builds
 * the view model from objects that are already resolved.
 */
package by.zalrezo.re.filter.ui.filters;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.analytics.FilterTracker;
import by.zalrezo.re.filter.interactor.FilterInteractor;
import by.zalrezo.re.filter.interactor.GetAdvertsCountInteractor;
import by.zalrezo.re.filter.interactor.SaveSearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersVM_Factory implements Factory<FiltersVM> {
  private final Provider<FilterInteractor> filterInteractorProvider;

  /**
   * The form arrives through its own provider, so each view model gets whatever that provider
   * yields; if it is FiltersForm_Factory, every view model gets a fresh form, because that factory
   * constructs a new one on each get().
   */
  private final Provider<FiltersForm> filtersFormProvider;

  private final Provider<SaveSearchInteractor> saveSearchInteractorProvider;

  private final Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FilterTracker> trackerProvider;

  private final Provider<AccountInfoProvider> authInfoProvider;

  public FiltersVM_Factory(Provider<FilterInteractor> filterInteractorProvider,
      Provider<FiltersForm> filtersFormProvider,
      Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FilterTracker> trackerProvider,
      Provider<AccountInfoProvider> authInfoProvider) {
    this.filterInteractorProvider = filterInteractorProvider;
    this.filtersFormProvider = filtersFormProvider;
    this.saveSearchInteractorProvider = saveSearchInteractorProvider;
    this.getAdvertsCountInteractorProvider = getAdvertsCountInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.localeProvider = localeProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public FiltersVM get() {
    // Providers are passed rather than values, so resolution is deferred to provideInstance and
    // repeated on every get(). No view model is cached here, and two calls give two distinct
    // FiltersVM objects.
    return provideInstance(
        filterInteractorProvider,
        filtersFormProvider,
        saveSearchInteractorProvider,
        getAdvertsCountInteractorProvider,
        schedulersProvider,
        localeProvider,
        prefsProvider,
        trackerProvider,
        authInfoProvider);
  }

  public static FiltersVM provideInstance(Provider<FilterInteractor> filterInteractorProvider,
      Provider<FiltersForm> filtersFormProvider,
      Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FilterTracker> trackerProvider,
      Provider<AccountInfoProvider> authInfoProvider) {
    // The nine get() calls run left to right, so a provider that throws stops construction before
    // the later dependencies are requested. The argument order must stay aligned with the
    // FiltersVM constructor's parameter list.
    return new FiltersVM(filterInteractorProvider.get(), filtersFormProvider.get(), saveSearchInteractorProvider.get(), getAdvertsCountInteractorProvider.get(), schedulersProvider.get(), localeProvider.get(), prefsProvider.get(), trackerProvider.get(), authInfoProvider.get());
  }

  public static FiltersVM_Factory create(Provider<FilterInteractor> filterInteractorProvider,
      Provider<FiltersForm> filtersFormProvider,
      Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FilterTracker> trackerProvider,
      Provider<AccountInfoProvider> authInfoProvider) {
    return new FiltersVM_Factory(filterInteractorProvider, filtersFormProvider, saveSearchInteractorProvider, getAdvertsCountInteractorProvider, schedulersProvider, localeProvider, prefsProvider, trackerProvider, authInfoProvider);
  }

  /**
   * Skips providers entirely: the caller supplies all nine collaborators already resolved, and
   * they are handed to the constructor unchanged.
   */
  public static FiltersVM newFiltersVM(FilterInteractor filterInteractor,
      FiltersForm filtersForm, SaveSearchInteractor saveSearchInteractor,
      GetAdvertsCountInteractor getAdvertsCountInteractor, SchedulersProvider schedulers,
      AppLocale locale, AppPreferences prefs, FilterTracker tracker,
      AccountInfoProvider authInfo) {
    return new FiltersVM(filterInteractor, filtersForm, saveSearchInteractor, getAdvertsCountInteractor, schedulers, locale, prefs, tracker, authInfo);
  }
}
