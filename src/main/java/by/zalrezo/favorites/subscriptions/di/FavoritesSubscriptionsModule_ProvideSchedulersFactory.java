/*
 * Supplies a SchedulersProvider from the module's provideSchedulers(), which takes no inputs.
 * get() runs through provideInstance into the proxy method, where the result is checked for null.
 * This factory caches nothing, so the module is asked again on each get().
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesSubscriptionsModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final FavoritesSubscriptionsModule module;

  public FavoritesSubscriptionsModule_ProvideSchedulersFactory(FavoritesSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(FavoritesSubscriptionsModule module) {
    return proxyProvideSchedulers(module);
  }

  public static FavoritesSubscriptionsModule_ProvideSchedulersFactory create(
      FavoritesSubscriptionsModule module) {
    return new FavoritesSubscriptionsModule_ProvideSchedulersFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static SchedulersProvider proxyProvideSchedulers(FavoritesSubscriptionsModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
