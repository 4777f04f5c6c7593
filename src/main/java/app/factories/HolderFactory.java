/*
 * Builds a ListingTracker from four injected dependencies on demand. Each get() reads the four
 * providers in a fixed order (logger, sorter, screen-load tracker, analytics tracker) and passes
 * the values to newInstance. newInstance calls the constructor in that same positional order. The
 * factory holds no cached instance, so whether results are shared depends only on what the
 * providers return.
 */
package app.factories;

import analytics.AnalyticsTracker;
import analytics.firebase.AnalyticsLogger;
import app.analytics.ScreenLoadTracker;
import slider.StorySorter;

public final class HolderFactory implements dagger.internal.Factory<ListingTracker> {
  public final dagger.internal.Provider<AnalyticsLogger> repositoryProvider;

  public final dagger.internal.Provider<StorySorter> settingsProvider;

  public final dagger.internal.Provider<ScreenLoadTracker> apiProvider;

  public final dagger.internal.Provider<AnalyticsTracker> listenerProvider;

  public HolderFactory(dagger.internal.Provider<AnalyticsLogger> repositoryProvider,
      dagger.internal.Provider<StorySorter> settingsProvider,
      dagger.internal.Provider<ScreenLoadTracker> apiProvider,
      dagger.internal.Provider<AnalyticsTracker> listenerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.listenerProvider = listenerProvider;
  }

  public static HolderFactory create(dagger.internal.Provider<AnalyticsLogger> repositoryProvider,
      dagger.internal.Provider<StorySorter> settingsProvider,
      dagger.internal.Provider<ScreenLoadTracker> apiProvider,
      dagger.internal.Provider<AnalyticsTracker> listenerProvider) {
    return new HolderFactory(repositoryProvider, settingsProvider, apiProvider, listenerProvider);
  }

  /**
   * Static entry point for callers that already hold the four values and want a tracker without
   * going through providers. The argument order must match the ListingTracker constructor.
   */
  public static ListingTracker newInstance(AnalyticsLogger repository, StorySorter settings,
      ScreenLoadTracker api, AnalyticsTracker listener) {
    return new ListingTracker(repository, settings, api, listener);
  }

  @Override
  public ListingTracker get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), apiProvider.get(), listenerProvider.get())
        ;
  }
}
