/*
 * Returns the module's DispatchersProvider with no other inputs: get goes through provideInstance
 * and the proxy method straight to provideDispatchersProvider. Nothing is cached, and a null
 * result is refused.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVFeatureModule_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  /**
   * The only state; the module alone decides what each get returns.
   */
  private final AVFeatureModule module;

  public AVFeatureModule_ProvideDispatchersProviderFactory(AVFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(AVFeatureModule module) {
    // No providers are involved, so this is a direct call into the proxy.
    return proxyProvideDispatchersProvider(module);
  }

  public static AVFeatureModule_ProvideDispatchersProviderFactory create(AVFeatureModule module) {
    return new AVFeatureModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchersProvider(AVFeatureModule instance) {
    // A null from provideDispatchersProvider raises a NullPointerException here.
    return Preconditions.<DispatchersProvider>checkNotNull(instance.provideDispatchersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
