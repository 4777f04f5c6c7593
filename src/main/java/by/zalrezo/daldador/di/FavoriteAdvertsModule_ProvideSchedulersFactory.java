/*
 * Supplies a SchedulersProvider taken from the held module. get() and provideInstance both end in
 * proxyProvideSchedulers, which takes no other dependency and checks the module's result for null.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteAdvertsModule_ProvideSchedulersFactory
    implements Factory<SchedulersProvider> {
  private final FavoriteAdvertsModule module;

  public FavoriteAdvertsModule_ProvideSchedulersFactory(FavoriteAdvertsModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(FavoriteAdvertsModule module) {
    return proxyProvideSchedulers(module);
  }

  public static FavoriteAdvertsModule_ProvideSchedulersFactory create(
      FavoriteAdvertsModule module) {
    return new FavoriteAdvertsModule_ProvideSchedulersFactory(module);
  }

  /**
   * Throws NullPointerException with the message below instead of returning null from the module's
   * provideSchedulers.
   */
  public static SchedulersProvider proxyProvideSchedulers(FavoriteAdvertsModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
