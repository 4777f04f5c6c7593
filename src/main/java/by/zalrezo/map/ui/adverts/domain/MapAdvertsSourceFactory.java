package by.zalrezo.map.ui.adverts.domain;

import preferences.AppPreferencesCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces an AdvertFavoritesUpdater from a single AppPreferencesCheck provider. The type name, not
 * the class name, tells what comes out.
 */
public final class MapAdvertsSourceFactory implements Factory<AdvertFavoritesUpdater> {
  public final Provider<AppPreferencesCheck> source;

  public MapAdvertsSourceFactory(Provider<AppPreferencesCheck> source) {
    this.source = source;
  }

  @Override
  public AdvertFavoritesUpdater get() {
    // A new composer is built on every call.
    return newInstance(source.get());
  }

  public static MapAdvertsSourceFactory create(Provider<AppPreferencesCheck> source) {
    return new MapAdvertsSourceFactory(source);
  }

  public static AdvertFavoritesUpdater newInstance(AppPreferencesCheck source) {
    return new AdvertFavoritesUpdater(source);
  }
}
