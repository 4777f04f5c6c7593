/*
 * Supplies a DispatchersProvider by calling MainFeatureModule.provideDispatcherProvider(). get()
 * holds no cache, so each call invokes the module method again; any single-instance behaviour
 * would have to come from a wrapper such as DoubleCheck where this factory is used.
 */
package by.zalrezo.main.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFeatureModule_ProvideDispatcherProviderFactory implements Factory<DispatchersProvider> {
  private final MainFeatureModule module;

  public MainFeatureModule_ProvideDispatcherProviderFactory(MainFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(MainFeatureModule module) {
    return proxyProvideDispatcherProvider(module);
  }

  public static MainFeatureModule_ProvideDispatcherProviderFactory create(MainFeatureModule module) {
    return new MainFeatureModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatcherProvider(MainFeatureModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideDispatcherProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
