/*
 * Creates SearchVM objects for the search screen from providers of form, filter, history, geo and
 * region-suggestion sources, plus two analytics objects and a value holder. The constructor and
 * create only store the providers. get resolves all of them on each call and forwards the values
 * to newInstance, which passes them in the same order to the SearchVM constructor. Nothing is
 * cached, so whether calls share instances depends on the providers alone.
 */
package by.zalrezo.filter.ui.search;

import analytics.AnalyticsTracker;

import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.SearchFormRepository;
import by.zalrezo.filter.data.history.SearchHistoryStorage;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.prefs.RegionSuggestions;

import app.storage4.MutableValueHolder;

/**
 * Builds a SearchVM from eight dependencies, including the SearchAnalytics and a mutable holder of
 * booking filter content.
 */
public final class SearchVMFactory implements Factory<SearchVM> {
  public final Provider<SearchFormRepository> searchFormRepositoryProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<SearchHistoryStorage> searchHistoryStorageProvider;

  /**
   * This provider yields a SearchAnalytics, which SearchVM receives as its fourth argument, in the
   * parameter slot named searchFormState.
   */
  public final Provider<SearchAnalytics> searchFormStateProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<RegionSuggestions> regionSuggestionsProvider;

  public final Provider<GeoRepository> geoRepositoryProvider;

  /**
   * The holder carries mutable booking filter content; the binding behind this provider decides
   * whether separate SearchVM instances share one holder.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentHolderProvider;

  public SearchVMFactory(final Provider<SearchFormRepository> searchFormRepositoryProvider,
      final Provider<FilterRepository> filterRepositoryProvider,
      final Provider<SearchHistoryStorage> searchHistoryStorageProvider,
      final Provider<SearchAnalytics> searchFormStateProvider,
      final Provider<AnalyticsTracker> analyticsTrackerProvider,
      final Provider<RegionSuggestions> regionSuggestionsProvider,
      final Provider<GeoRepository> geoRepositoryProvider,
      final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentHolderProvider) {
    this.searchFormRepositoryProvider = searchFormRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.searchHistoryStorageProvider = searchHistoryStorageProvider;
    this.searchFormStateProvider = searchFormStateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.regionSuggestionsProvider = regionSuggestionsProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.bookingFilterContentHolderProvider = bookingFilterContentHolderProvider;
  }

  /**
   * Mirrors the constructor and checks nothing, so a null provider fails only later, when get
   * calls it.
   */
  public static SearchVMFactory create(final Provider<SearchFormRepository> searchFormRepositoryProvider,
      final Provider<FilterRepository> filterRepositoryProvider,
      final Provider<SearchHistoryStorage> searchHistoryStorageProvider,
      final Provider<SearchAnalytics> searchFormStateProvider,
      final Provider<AnalyticsTracker> analyticsTrackerProvider,
      final Provider<RegionSuggestions> regionSuggestionsProvider,
      final Provider<GeoRepository> geoRepositoryProvider,
      final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentHolderProvider) {
    return new SearchVMFactory(searchFormRepositoryProvider, filterRepositoryProvider, searchHistoryStorageProvider, searchFormStateProvider, analyticsTrackerProvider, regionSuggestionsProvider, geoRepositoryProvider, bookingFilterContentHolderProvider);
  }

  /**
   * Builds a SearchVM without providers, forwarding every argument unchanged and in constructor
   * order.
   */
  public static SearchVM newInstance(final SearchFormRepository searchFormRepository,
      final FilterRepository filterRepository, final SearchHistoryStorage searchHistoryStorage,
      final SearchAnalytics searchFormState, final AnalyticsTracker analyticsTracker,
      final RegionSuggestions regionSuggestions, final GeoRepository geoRepository,
      final MutableValueHolder<BookingFilterContent> bookingFilterContentHolder) {
    return new SearchVM(searchFormRepository, filterRepository, searchHistoryStorage, searchFormState, analyticsTracker, regionSuggestions, geoRepository, bookingFilterContentHolder);
  }

  @Override
  public SearchVM get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // any later provider is asked; a new SearchVM is returned on success.
    return newInstance(searchFormRepositoryProvider.get(), filterRepositoryProvider.get(), searchHistoryStorageProvider.get(), searchFormStateProvider.get(), analyticsTrackerProvider.get(), regionSuggestionsProvider.get(), geoRepositoryProvider.get(), bookingFilterContentHolderProvider.get());
  }
}
