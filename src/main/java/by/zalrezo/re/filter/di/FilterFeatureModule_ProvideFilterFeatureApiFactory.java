/*
 * Supplies the FilterFeatureApi binding by calling FilterFeatureModule.provideFilterFeatureApi
 * with a Mediator. Each get() goes through provideInstance, which calls mediatorProvider.get() on
 * every call. The resolved Mediator is then passed to proxyProvideFilterFeatureApi. No instance is
 * kept, so any sharing of the result depends on the module or on scoping outside this class.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.FilterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterFeatureModule_ProvideFilterFeatureApiFactory implements Factory<FilterFeatureApi> {
  private final FilterFeatureModule module;

  /**
   * The Mediator is held as a Provider, so it is only looked up when get() runs, not when this
   * factory is built.
   */
  private final Provider<Mediator> mediatorProvider;

  public FilterFeatureModule_ProvideFilterFeatureApiFactory(FilterFeatureModule module,
      Provider<Mediator> mediatorProvider) {
    this.module = module;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public FilterFeatureApi get() {
    return provideInstance(module, mediatorProvider);
  }

  public static FilterFeatureApi provideInstance(FilterFeatureModule module,
      Provider<Mediator> mediatorProvider) {
    return proxyProvideFilterFeatureApi(module, mediatorProvider.get());
  }

  public static FilterFeatureModule_ProvideFilterFeatureApiFactory create(
      FilterFeatureModule module, Provider<Mediator> mediatorProvider) {
    return new FilterFeatureModule_ProvideFilterFeatureApiFactory(module, mediatorProvider);
  }

  public static FilterFeatureApi proxyProvideFilterFeatureApi(FilterFeatureModule instance,
      Mediator mediator) {
    // A null from the module is turned into an exception here rather than being returned.
    return Preconditions.checkNotNull(instance.provideFilterFeatureApi(mediator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
