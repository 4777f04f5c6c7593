package by.zalrezo.lanvomex.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DispatchersProvider from LanvoMexFeatureModule, which needs no inputs. Each get() calls
 * the module again; DaggerLanvoMexFeatureComponent wraps this factory to keep one instance.
 */
public final class LanvoMexFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final LanvoMexFeatureModule module;

  public LanvoMexFeatureModule_ProvideDispatchersFactory(LanvoMexFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(LanvoMexFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static LanvoMexFeatureModule_ProvideDispatchersFactory create(LanvoMexFeatureModule module) {
    return new LanvoMexFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(LanvoMexFeatureModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
