/*
 * Supplies FilterTracker by calling FilterFeatureModule.provideFilterTracker without arguments.
 * get() passes through provideInstance to the proxy method, which rejects a null result. Every
 * get() calls the module again.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.filter.analytics.FilterTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterFeatureModule_ProvideFilterTrackerFactory implements Factory<FilterTracker> {
  private final FilterFeatureModule module;

  public FilterFeatureModule_ProvideFilterTrackerFactory(FilterFeatureModule module) {
    this.module = module;
  }

  @Override
  public FilterTracker get() {
    return provideInstance(module);
  }

  public static FilterTracker provideInstance(FilterFeatureModule module) {
    return proxyProvideFilterTracker(module);
  }

  public static FilterFeatureModule_ProvideFilterTrackerFactory create(FilterFeatureModule module) {
    return new FilterFeatureModule_ProvideFilterTrackerFactory(module);
  }

  public static FilterTracker proxyProvideFilterTracker(FilterFeatureModule instance) {
    // A null return from the module throws here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideFilterTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
