/*
 * Supplies a FavoritesSubscriptionsTracker by calling provideFavoritesSubscriptionsTracker() on
 * the held module, with no other inputs. get() passes through provideInstance to the proxy method,
 * which rejects null. Each get() calls the module again, because this factory keeps no instance.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.favorites.subscriptions.analytics.FavoritesSubscriptionsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesSubscriptionsModule_ProvideFavoritesSubscriptionsTrackerFactory implements Factory<FavoritesSubscriptionsTracker> {
  private final FavoritesSubscriptionsModule module;

  public FavoritesSubscriptionsModule_ProvideFavoritesSubscriptionsTrackerFactory(
      FavoritesSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public FavoritesSubscriptionsTracker get() {
    return provideInstance(module);
  }

  public static FavoritesSubscriptionsTracker provideInstance(
      FavoritesSubscriptionsModule module) {
    return proxyProvideFavoritesSubscriptionsTracker(module);
  }

  public static FavoritesSubscriptionsModule_ProvideFavoritesSubscriptionsTrackerFactory create(
      FavoritesSubscriptionsModule module) {
    return new FavoritesSubscriptionsModule_ProvideFavoritesSubscriptionsTrackerFactory(module);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, so a null tracker surfaces here as a
   * NullPointerException with the given message.
   */
  public static FavoritesSubscriptionsTracker proxyProvideFavoritesSubscriptionsTracker(
      FavoritesSubscriptionsModule instance) {
    return Preconditions.checkNotNull(instance.provideFavoritesSubscriptionsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
