/*
 * Builds ParentVM objects. get() fetches a FilterRepository, a StringProvider, a
 * FiltersAnalyticsTracker and an AnalyticsTracker from the stored providers, and newInstance
 * passes them to the ParentVM constructor in that order. No instance is kept, so each call returns
 * a new ParentVM.
 */
package by.zalrezo.filter.ui.category;

import analytics.AnalyticsTracker;

import app.analytics11.FiltersAnalyticsTracker;
import app.resources.StringProvider;

import by.zalrezo.filter.data.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParentVMFactory implements Factory<ParentVM> {
  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<StringProvider> interactorProvider;

  public final Provider<FiltersAnalyticsTracker> filterEventsProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; nothing is fetched until get() is called, and a null provider fails
   * only then.
   */
  public ParentVMFactory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<StringProvider> interactorProvider, Provider<FiltersAnalyticsTracker> filterEventsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.filterEventsProvider = filterEventsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParentVM get() {
    // Providers are queried left to right, and if one throws, the later ones are not queried.
    return newInstance(filterRepositoryProvider.get(), interactorProvider.get(), filterEventsProvider.get(), analyticsProvider.get());
  }

  public static ParentVMFactory create(Provider<FilterRepository> filterRepositoryProvider,
      Provider<StringProvider> interactorProvider,
      Provider<FiltersAnalyticsTracker> filterEventsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ParentVMFactory(filterRepositoryProvider, interactorProvider, filterEventsProvider, analyticsProvider);
  }

  /**
   * For callers that already hold the four dependencies and want a ParentVM without providers.
   */
  public static ParentVM newInstance(FilterRepository filterRepository,
      StringProvider interactor, FiltersAnalyticsTracker filterEvents,
      AnalyticsTracker analytics) {
    return new ParentVM(filterRepository, interactor, filterEvents, analytics);
  }
}
