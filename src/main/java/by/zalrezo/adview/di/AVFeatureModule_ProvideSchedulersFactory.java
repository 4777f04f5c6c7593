/*
 * Returns the module's SchedulersProvider, which takes no inputs: get goes through provideInstance
 * and the proxy method to provideSchedulers. No result is cached, and a null is refused.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  /**
   * The only state; each get asks this module again.
   */
  private final AVFeatureModule module;

  public AVFeatureModule_ProvideSchedulersFactory(AVFeatureModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(AVFeatureModule module) {
    // With no providers to resolve, this passes straight to the proxy.
    return proxyProvideSchedulers(module);
  }

  public static AVFeatureModule_ProvideSchedulersFactory create(AVFeatureModule module) {
    return new AVFeatureModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(AVFeatureModule instance) {
    // A null from provideSchedulers becomes a NullPointerException here.
    return Preconditions.<SchedulersProvider>checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
