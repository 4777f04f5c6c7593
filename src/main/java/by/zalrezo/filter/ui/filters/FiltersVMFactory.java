/*
 * Builds FiltersVM objects from ten dependencies held as providers, including a Provider of
 * FiltersForm, the type FiltersFormFactory produces. get() fetches one value from each provider,
 * and newInstance passes them in order to the FiltersVM constructor; create and the constructor
 * only store providers. No instance is cached, so every get() call yields a separate FiltersVM.
 */
package by.zalrezo.filter.ui.filters;

import analytics.AnalyticsTracker;

import app.analytics11.FiltersAnalyticsTracker;
import app.resources.StringProvider;
import auth4.LoginHandler;

import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractor;
import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.GetAdvertsCountInteractor;
import by.zalrezo.filter.data.SaveSearchInteractor;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FiltersVMFactory implements Factory<FiltersVM> {
  public final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * The form comes through a provider, so whether each FiltersVM gets its own FiltersForm depends
   * on what this provider returns on each call.
   */
  public final Provider<FiltersForm> formProvider;

  public final Provider<SaveSearchInteractor> saveSearchProvider;

  public final Provider<GetAdvertsCountInteractor> advertsCountProvider;

  public final Provider<FiltersAnalyticsTracker> filterEventsProvider;

  /**
   * Supplies an AnalyticsTracker, which newInstance receives as config and passes sixth to the
   * constructor.
   */
  public final Provider<AnalyticsTracker> configProvider;

  public final Provider<StringProvider> interactorProvider;

  /**
   * Supplies a LoginHandler, which newInstance receives as searchHistory and passes eighth.
   */
  public final Provider<LoginHandler> searchHistoryProvider;

  public final Provider<ApplyZalrezoMarketFilterInteractor> applyMarketFilterProvider;

  /**
   * FiltersFormFactory also hands this FilterChipsRepository type to FiltersForm, and whether the
   * two share one instance depends on how its binding is scoped.
   */
  public final Provider<FilterChipsRepository> chipsRepositoryProvider;

  /**
   * Only stores the providers, so a null one fails at get(), not here.
   */
  public FiltersVMFactory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<FiltersForm> formProvider, Provider<SaveSearchInteractor> saveSearchProvider,
      Provider<GetAdvertsCountInteractor> advertsCountProvider,
      Provider<FiltersAnalyticsTracker> filterEventsProvider,
      Provider<AnalyticsTracker> configProvider, Provider<StringProvider> interactorProvider,
      Provider<LoginHandler> searchHistoryProvider,
      Provider<ApplyZalrezoMarketFilterInteractor> applyMarketFilterProvider,
      Provider<FilterChipsRepository> chipsRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.formProvider = formProvider;
    this.saveSearchProvider = saveSearchProvider;
    this.advertsCountProvider = advertsCountProvider;
    this.filterEventsProvider = filterEventsProvider;
    this.configProvider = configProvider;
    this.interactorProvider = interactorProvider;
    this.searchHistoryProvider = searchHistoryProvider;
    this.applyMarketFilterProvider = applyMarketFilterProvider;
    this.chipsRepositoryProvider = chipsRepositoryProvider;
  }

  @Override
  public FiltersVM get() {
    // Providers are asked left to right, filterRepositoryProvider first and
    // chipsRepositoryProvider last. An exception from one leaves the rest unasked, and no
    // FiltersVM is built.
    return newInstance(filterRepositoryProvider.get(), formProvider.get(), saveSearchProvider.get(), advertsCountProvider.get(), filterEventsProvider.get(), configProvider.get(), interactorProvider.get(), searchHistoryProvider.get(), applyMarketFilterProvider.get(), chipsRepositoryProvider.get());
  }

  public static FiltersVMFactory create(Provider<FilterRepository> filterRepositoryProvider,
      Provider<FiltersForm> formProvider, Provider<SaveSearchInteractor> saveSearchProvider,
      Provider<GetAdvertsCountInteractor> advertsCountProvider,
      Provider<FiltersAnalyticsTracker> filterEventsProvider,
      Provider<AnalyticsTracker> configProvider, Provider<StringProvider> interactorProvider,
      Provider<LoginHandler> searchHistoryProvider,
      Provider<ApplyZalrezoMarketFilterInteractor> applyMarketFilterProvider,
      Provider<FilterChipsRepository> chipsRepositoryProvider) {
    return new FiltersVMFactory(filterRepositoryProvider, formProvider, saveSearchProvider, advertsCountProvider, filterEventsProvider, configProvider, interactorProvider, searchHistoryProvider, applyMarketFilterProvider, chipsRepositoryProvider);
  }

  /**
   * All ten parameter types differ, so a reordered argument fails to compile. A new FiltersVM
   * dependency must be added here, in the constructor, in create and in get(), each time at the
   * same position.
   */
  public static FiltersVM newInstance(FilterRepository filterRepository, FiltersForm form,
      SaveSearchInteractor saveSearchInteractor, GetAdvertsCountInteractor advertsCountInteractor,
      FiltersAnalyticsTracker filterEvents, AnalyticsTracker config,
      StringProvider interactor, LoginHandler searchHistory,
      ApplyZalrezoMarketFilterInteractor applyMarketFilterInteractor,
      FilterChipsRepository chipsRepository) {
    return new FiltersVM(filterRepository, form, saveSearchInteractor, advertsCountInteractor, filterEvents, config, interactor, searchHistory, applyMarketFilterInteractor, chipsRepository);
  }
}
