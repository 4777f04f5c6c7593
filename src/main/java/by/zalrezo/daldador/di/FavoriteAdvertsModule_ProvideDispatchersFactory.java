/*
 * Supplies a DispatchersProvider by asking the held FavoriteAdvertsModule for one on every get()
 * call. The call passes through provideInstance to proxyProvideDispatchers, which rejects a null
 * result.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteAdvertsModule_ProvideDispatchersFactory
    implements Factory<DispatchersProvider> {
  private final FavoriteAdvertsModule module;

  public FavoriteAdvertsModule_ProvideDispatchersFactory(FavoriteAdvertsModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(FavoriteAdvertsModule module) {
    return proxyProvideDispatchers(module);
  }

  public static FavoriteAdvertsModule_ProvideDispatchersFactory create(
      FavoriteAdvertsModule module) {
    return new FavoriteAdvertsModule_ProvideDispatchersFactory(module);
  }

  /**
   * Calls the module method directly and throws a NullPointerException carrying the message below
   * if it returns null, so callers never receive null.
   */
  public static DispatchersProvider proxyProvideDispatchers(FavoriteAdvertsModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
