package by.zalrezo.map.ui.adverts.domain;

import analytics.AnalyticsTracker;
import by.zalrezo.filter.Filters;
import app.di.source.BraviMex;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The class name says filter, but this factory produces BrameVexAnalytics. The field names do not
 * match their types either: advertsRepository holds an AnalyticsTracker and advertsStore holds a
 * BraviMex. Go by the types when changing the wiring.
 */
public final class MapAdvertsFilterFactory implements Factory<BrameVexAnalytics> {
  public final Provider<AnalyticsTracker> advertsRepository;

  public final Provider<BraviMex> advertsStore;

  public final Provider<Filters> filters;

  public MapAdvertsFilterFactory(Provider<AnalyticsTracker> advertsRepository,
      Provider<BraviMex> advertsStore, Provider<Filters> filters) {
    this.advertsRepository = advertsRepository;
    this.advertsStore = advertsStore;
    this.filters = filters;
  }

  @Override
  public BrameVexAnalytics get() {
    return newInstance(advertsRepository.get(), advertsStore.get(), filters.get());
  }

  public static MapAdvertsFilterFactory create(Provider<AnalyticsTracker> advertsRepository,
      Provider<BraviMex> advertsStore, Provider<Filters> filters) {
    return new MapAdvertsFilterFactory(advertsRepository, advertsStore, filters);
  }

  /**
   * Constructs the analytics object directly in tracker, map analytics, filters order.
   */
  public static BrameVexAnalytics newInstance(AnalyticsTracker advertsRepository,
      BraviMex advertsStore, Filters filters) {
    return new BrameVexAnalytics(advertsRepository, advertsStore, filters);
  }
}
