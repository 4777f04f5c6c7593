/*
 * Supplies the SchedulersProvider that LimitsFeatureModule.provideSchedulers returns. It has no
 * dependencies, so get() calls the module through provideInstance and proxyProvideSchedulers each
 * time and caches nothing.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final LimitsFeatureModule module;

  public LimitsFeatureModule_ProvideSchedulersFactory(LimitsFeatureModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(LimitsFeatureModule module) {
    return proxyProvideSchedulers(module);
  }

  public static LimitsFeatureModule_ProvideSchedulersFactory create(LimitsFeatureModule module) {
    return new LimitsFeatureModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(LimitsFeatureModule instance) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
