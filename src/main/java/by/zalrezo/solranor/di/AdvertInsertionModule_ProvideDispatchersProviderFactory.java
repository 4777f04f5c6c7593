/*
 * Returns the module's DispatchersProvider by calling provideDispatchersProvider, which takes no
 * arguments. With no injected inputs, get(), provideInstance and proxyProvideDispatchersProvider
 * differ only in whether a factory object is needed, and all of them end in the null check.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  /**
   * The only state; each get() calls this module again, and no result is cached here.
   */
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvideDispatchersProviderFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(AdvertInsertionModule module) {
    return proxyProvideDispatchersProvider(module);
  }

  public static AdvertInsertionModule_ProvideDispatchersProviderFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchersProvider(AdvertInsertionModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideDispatchersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
