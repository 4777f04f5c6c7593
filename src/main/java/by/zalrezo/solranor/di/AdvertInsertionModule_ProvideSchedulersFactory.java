/*
 * Returns the module's SchedulersProvider through the argument-free provideSchedulers. get()
 * delegates to provideInstance and then to proxyProvideSchedulers, which adds the null check.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  /**
   * The only input; the module method runs again on every get(), and nothing is cached.
   */
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvideSchedulersFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(AdvertInsertionModule module) {
    return proxyProvideSchedulers(module);
  }

  public static AdvertInsertionModule_ProvideSchedulersFactory create(AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(AdvertInsertionModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
