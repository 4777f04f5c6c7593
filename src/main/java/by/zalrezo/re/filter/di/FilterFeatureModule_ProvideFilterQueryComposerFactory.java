/*
 * Supplies FilterQueryComposer by calling FilterFeatureModule.provideFilterQueryComposer, which
 * takes no arguments. Its get(), provideInstance and proxy methods form a straight chain, and the
 * proxy step adds a null check. create() and the constructor both just store the module.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.filter.FilterQueryComposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterFeatureModule_ProvideFilterQueryComposerFactory implements Factory<FilterQueryComposer> {
  private final FilterFeatureModule module;

  public FilterFeatureModule_ProvideFilterQueryComposerFactory(FilterFeatureModule module) {
    this.module = module;
  }

  @Override
  public FilterQueryComposer get() {
    return provideInstance(module);
  }

  public static FilterQueryComposer provideInstance(FilterFeatureModule module) {
    return proxyProvideFilterQueryComposer(module);
  }

  public static FilterFeatureModule_ProvideFilterQueryComposerFactory create(
      FilterFeatureModule module) {
    return new FilterFeatureModule_ProvideFilterQueryComposerFactory(module);
  }

  public static FilterQueryComposer proxyProvideFilterQueryComposer(FilterFeatureModule instance) {
    // Fails with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFilterQueryComposer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
