/*
 * Supplies a SchedulersProvider from MainFeatureModule.provideSchedulers(); each get() goes
 * through provideInstance() to the module method with no caching, and the static proxy lets
 * callers holding a module skip the factory.
 */
package by.zalrezo.main.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final MainFeatureModule module;

  public MainFeatureModule_ProvideSchedulersFactory(MainFeatureModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(MainFeatureModule module) {
    return proxyProvideSchedulers(module);
  }

  public static MainFeatureModule_ProvideSchedulersFactory create(MainFeatureModule module) {
    return new MainFeatureModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(MainFeatureModule instance) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
