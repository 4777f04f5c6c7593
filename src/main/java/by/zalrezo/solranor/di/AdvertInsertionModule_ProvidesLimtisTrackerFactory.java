/*
 * Supplies a LimitsTracker by calling providesLimtisTracker on the held module on every get call,
 * with no caching. Whether callers share one tracker therefore depends on that module method.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.vas.limits.analytics.LimitsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertInsertionModule_ProvidesLimtisTrackerFactory implements Factory<LimitsTracker> {
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvidesLimtisTrackerFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public LimitsTracker get() {
    return provideInstance(module);
  }

  public static LimitsTracker provideInstance(AdvertInsertionModule module) {
    return proxyProvidesLimtisTracker(module);
  }

  public static AdvertInsertionModule_ProvidesLimtisTrackerFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvidesLimtisTrackerFactory(module);
  }

  public static LimitsTracker proxyProvidesLimtisTracker(AdvertInsertionModule instance) {
    // checkNotNull turns a null result into a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.providesLimtisTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
