/*
 * Adapts LimitsCategoriesModule.providesCategoriesInteractor to the Provider interface. `get`
 * resolves the CategoryApi from its provider and passes it to the module method, rejecting a null
 * result. Nothing is cached here; DaggerLimitsComponent wraps this factory in DoubleCheck to share
 * one instance.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.category.backend.CategoryApi;
import by.zalrezo.category.interactor.CategoriesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsCategoriesModule_ProvidesCategoriesInteractorFactory implements Factory<CategoriesInteractor> {
  private final LimitsCategoriesModule module;

  private final Provider<CategoryApi> categoryApiProvider;

  public LimitsCategoriesModule_ProvidesCategoriesInteractorFactory(LimitsCategoriesModule module, Provider<CategoryApi> categoryApiProvider) {
    this.module = module;
    this.categoryApiProvider = categoryApiProvider;
  }

  @Override
  public CategoriesInteractor get() {
    return provideInstance(module, categoryApiProvider);
  }

  /**
   * Resolves the category API provider again on every call, then hands the result to the module
   * through the proxy.
   */
  public static CategoriesInteractor provideInstance(LimitsCategoriesModule module, Provider<CategoryApi> categoryApiProvider) {
    return proxyProvidesCategoriesInteractor(module, categoryApiProvider.get());
  }

  public static LimitsCategoriesModule_ProvidesCategoriesInteractorFactory create(LimitsCategoriesModule module, Provider<CategoryApi> categoryApiProvider) {
    return new LimitsCategoriesModule_ProvidesCategoriesInteractorFactory(module, categoryApiProvider);
  }

  public static CategoriesInteractor proxyProvidesCategoriesInteractor(LimitsCategoriesModule instance, CategoryApi categoryApi) {
    // A null from the module method throws NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.providesCategoriesInteractor(categoryApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
