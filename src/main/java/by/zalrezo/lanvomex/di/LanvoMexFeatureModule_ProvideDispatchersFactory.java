/*
 * Wraps LanvoMexFeatureModule.provideDispatchers() as a Factory and fails with
 * NullPointerException if the module returns null.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DispatcherProvider from LanvoMexFeatureModule, which needs no inputs. Each get() calls
 * the module again; DaggerLanvoMexFeatureComponent wraps this factory to keep one instance.
 */
public final class LanvoMexFeatureModule_ProvideDispatchersFactory implements Factory<DispatcherProvider> {
  private final LanvoMexFeatureModule module;

  public LanvoMexFeatureModule_ProvideDispatchersFactory(LanvoMexFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideInstance(module);
  }

  /**
   * Static route behind get(); a caller holding a module can reach the same result without a
   * factory object.
   */
  public static DispatcherProvider provideInstance(LanvoMexFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static LanvoMexFeatureModule_ProvideDispatchersFactory create(LanvoMexFeatureModule module) {
    return new LanvoMexFeatureModule_ProvideDispatchersFactory(module);
  }

  /**
   * The null check on the module's result is the only step this class adds to the module call.
   */
  public static DispatcherProvider proxyProvideDispatchers(LanvoMexFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
