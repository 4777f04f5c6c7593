/*
 * Supplies FavoritesVM objects to Dagger: the single shared factory returned by create() builds a
 * new FavoritesVM with no arguments on every get() call.
 */
package by.zalrezo.favorites.ui;

import dagger.internal.Factory;

public final class FavoritesVM_Factory implements Factory<FavoritesVM> {
  private static final FavoritesVM_Factory INSTANCE = new FavoritesVM_Factory();

  @Override
  public FavoritesVM get() {
    return provideInstance();
  }

  public static FavoritesVM provideInstance() {
    return new FavoritesVM();
  }

  public static FavoritesVM_Factory create() {
    return INSTANCE;
  }

  public static FavoritesVM newFavoritesVM() {
    return new FavoritesVM();
  }
}
