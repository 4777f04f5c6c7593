/*
 * Supplies a CategoryApi by asking LimitsCategoriesModule to build one from a NetworkApi. get()
 * goes through the static provideInstance, which pulls a NetworkApi from its provider on each call
 * and passes it to proxyProvidesCategoryApi. No result is cached in this class, so every get()
 * reaches the module method again.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.category.backend.CategoryApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsCategoriesModule_ProvidesCategoryApiFactory implements Factory<CategoryApi> {
  private final LimitsCategoriesModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public LimitsCategoriesModule_ProvidesCategoryApiFactory(LimitsCategoriesModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public CategoryApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static CategoryApi provideInstance(LimitsCategoriesModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesCategoryApi(module, networkApiProvider.get());
  }

  public static LimitsCategoriesModule_ProvidesCategoryApiFactory create(
      LimitsCategoriesModule module, Provider<NetworkApi> networkApiProvider) {
    return new LimitsCategoriesModule_ProvidesCategoryApiFactory(module, networkApiProvider);
  }

  public static CategoryApi proxyProvidesCategoryApi(LimitsCategoriesModule instance,
      NetworkApi networkApi) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesCategoryApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
