/*
 * Supplies SchedulersProvider by calling FilterFeatureModule.provideSchedulers, which needs no
 * dependencies. get() goes through provideInstance to the proxy method. The proxy method turns a
 * null result into an exception.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final FilterFeatureModule module;

  public FilterFeatureModule_ProvideSchedulersFactory(FilterFeatureModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(FilterFeatureModule module) {
    return proxyProvideSchedulers(module);
  }

  public static FilterFeatureModule_ProvideSchedulersFactory create(
      FilterFeatureModule module) {
    return new FilterFeatureModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(FilterFeatureModule instance) {
    // Throws with this message when the module returns null, so callers always get a
    // SchedulersProvider.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
