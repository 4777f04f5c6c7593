/*
 * Supplies a FavoriteAdvertsTracker from the held module with no other dependencies. Each get()
 * runs provideInstance, then proxyProvideTracker, which calls provideTracker on the module.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.daldador.analytics.FavoriteAdvertsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteAdvertsModule_ProvideTrackerFactory
    implements Factory<FavoriteAdvertsTracker> {
  private final FavoriteAdvertsModule module;

  public FavoriteAdvertsModule_ProvideTrackerFactory(FavoriteAdvertsModule module) {
    this.module = module;
  }

  @Override
  public FavoriteAdvertsTracker get() {
    return provideInstance(module);
  }

  public static FavoriteAdvertsTracker provideInstance(FavoriteAdvertsModule module) {
    return proxyProvideTracker(module);
  }

  public static FavoriteAdvertsModule_ProvideTrackerFactory create(FavoriteAdvertsModule module) {
    return new FavoriteAdvertsModule_ProvideTrackerFactory(module);
  }

  /**
   * The non-null check turns a null tracker from the module into a NullPointerException carrying
   * the message below.
   */
  public static FavoriteAdvertsTracker proxyProvideTracker(FavoriteAdvertsModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
