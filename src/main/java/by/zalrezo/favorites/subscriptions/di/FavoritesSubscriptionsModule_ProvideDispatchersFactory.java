/*
 * Supplies a DispatchersProvider by calling provideDispatchers() on the held
 * FavoritesSubscriptionsModule. get(), provideInstance and the proxy method form a chain with no
 * other inputs. The result is not cached, so each get() calls the module once more.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesSubscriptionsModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final FavoritesSubscriptionsModule module;

  public FavoritesSubscriptionsModule_ProvideDispatchersFactory(FavoritesSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(FavoritesSubscriptionsModule module) {
    return proxyProvideDispatchers(module);
  }

  public static FavoritesSubscriptionsModule_ProvideDispatchersFactory create(
      FavoritesSubscriptionsModule module) {
    return new FavoritesSubscriptionsModule_ProvideDispatchersFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException instead of being passed on to
   * consumers.
   */
  public static DispatchersProvider proxyProvideDispatchers(FavoritesSubscriptionsModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
