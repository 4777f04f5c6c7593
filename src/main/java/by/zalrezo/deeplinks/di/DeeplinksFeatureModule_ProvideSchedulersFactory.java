/*
 * Supplies a SchedulersProvider by calling the module's provideSchedulers on each get(), with no
 * caching. A null result is rejected with a NullPointerException.
 */
package by.zalrezo.deeplinks.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final DeeplinksFeatureModule module;

  public DeeplinksFeatureModule_ProvideSchedulersFactory(DeeplinksFeatureModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  /**
   * Takes no other providers because the module method needs no inputs, so this only passes the
   * call on to the proxy.
   */
  public static SchedulersProvider provideInstance(DeeplinksFeatureModule module) {
    return proxyProvideSchedulers(module);
  }

  public static DeeplinksFeatureModule_ProvideSchedulersFactory create(
      DeeplinksFeatureModule module) {
    return new DeeplinksFeatureModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(DeeplinksFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
