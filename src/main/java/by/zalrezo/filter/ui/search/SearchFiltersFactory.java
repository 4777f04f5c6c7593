package by.zalrezo.filter.ui.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics12.EventTracker;

/**
 * Despite its name, this factory produces SearchAnalytics, built from an event tracker.
 */
public final class SearchFiltersFactory implements Factory<SearchAnalytics> {
  public final Provider<EventTracker> eventTrackerProvider;

  public SearchFiltersFactory(final Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static SearchFiltersFactory create(final Provider<EventTracker> eventTrackerProvider) {
    return new SearchFiltersFactory(eventTrackerProvider);
  }

  public static SearchAnalytics newInstance(final EventTracker eventTracker) {
    return new SearchAnalytics(eventTracker);
  }

  @Override
  public SearchAnalytics get() {
    // Asks the provider on every call, so no SearchAnalytics is cached here.
    return newInstance(eventTrackerProvider.get());
  }
}
