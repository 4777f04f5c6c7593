/*
 * Supplies the VasLimitsTracker that LimitsFeatureModule.providesLimitsTracker returns. The
 * tracker needs no other dependencies, so get() calls the module through provideInstance and
 * proxyProvidesLimitsTracker.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsFeatureModule_ProvidesLimitsTrackerFactory implements Factory<VasLimitsTracker> {
  /**
   * This is the only state, and each get() calls this module again, with no value kept between
   * calls.
   */
  private final LimitsFeatureModule module;

  public LimitsFeatureModule_ProvidesLimitsTrackerFactory(LimitsFeatureModule module) {
    this.module = module;
  }

  @Override
  public VasLimitsTracker get() {
    return provideInstance(module);
  }

  public static VasLimitsTracker provideInstance(LimitsFeatureModule module) {
    return proxyProvidesLimitsTracker(module);
  }

  public static LimitsFeatureModule_ProvidesLimitsTrackerFactory create(LimitsFeatureModule module) {
    return new LimitsFeatureModule_ProvidesLimitsTrackerFactory(module);
  }

  public static VasLimitsTracker proxyProvidesLimitsTracker(LimitsFeatureModule instance) {
    // A null tracker from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLimitsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
