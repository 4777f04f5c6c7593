/*
 * Supplies the FiltersApi that the filter feature uses for backend calls. It builds it through
 * FilterFeatureModule.provideFiltersApi from a NetworkApi. get() delegates to provideInstance,
 * which calls networkApiProvider.get() and hands the result to proxyProvideFiltersApi. No result
 * is stored, so each get() repeats the module call.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.backend.FiltersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterFeatureModule_ProvideFiltersApiFactory implements Factory<FiltersApi> {
  private final FilterFeatureModule module;

  /**
   * Deferred lookup of the NetworkApi; it is resolved only inside provideInstance.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public FilterFeatureModule_ProvideFiltersApiFactory(FilterFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public FiltersApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static FiltersApi provideInstance(FilterFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideFiltersApi(module, networkApiProvider.get());
  }

  public static FilterFeatureModule_ProvideFiltersApiFactory create(FilterFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new FilterFeatureModule_ProvideFiltersApiFactory(module, networkApiProvider);
  }

  public static FiltersApi proxyProvideFiltersApi(FilterFeatureModule instance,
      NetworkApi networkApi) {
    // checkNotNull throws with this message if the module returns null, so every returned
    // FiltersApi is non-null.
    return Preconditions.checkNotNull(instance.provideFiltersApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
