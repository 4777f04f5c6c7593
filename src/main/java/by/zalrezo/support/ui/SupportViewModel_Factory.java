/*
 * Produces SupportViewModel instances from an analytics tracker provider and a counters repository
 * provider. The constructor and create store the providers. Each get() resolves them, tracker
 * first, and passes both to newInstance, so every call builds a separate view model.
 */
package by.zalrezo.support.ui;

import by.zalrezo.counters.data.CountersRepository;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<CountersRepository> countersRepositoryProvider;

  public SupportViewModel_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CountersRepository> countersRepositoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // A throwing tracker provider stops the counters provider from being asked.
    return newInstance(analyticsTrackerProvider.get(), countersRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CountersRepository> countersRepositoryProvider) {
    return new SupportViewModel_Factory(analyticsTrackerProvider, countersRepositoryProvider);
  }

  /**
   * Builds a SupportViewModel directly from a resolved tracker and counters repository.
   */
  public static SupportViewModel newInstance(AnalyticsTracker analyticsTracker,
      CountersRepository countersRepository) {
    return new SupportViewModel(analyticsTracker, countersRepository);
  }
}
