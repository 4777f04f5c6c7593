/*
 * Supplies DispatchersProvider by calling FavoritesModule.provideDispatchers with no other inputs.
 * get, provideInstance and proxyProvideDispatchers form a straight chain that caches nothing, so
 * every get calls the module method again.
 */
package by.zalrezo.favorites.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final FavoritesModule module;

  public FavoritesModule_ProvideDispatchersFactory(FavoritesModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(FavoritesModule module) {
    return proxyProvideDispatchers(module);
  }

  public static FavoritesModule_ProvideDispatchersFactory create(FavoritesModule module) {
    return new FavoritesModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(FavoritesModule instance) {
    // A null result from the module is rejected here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
