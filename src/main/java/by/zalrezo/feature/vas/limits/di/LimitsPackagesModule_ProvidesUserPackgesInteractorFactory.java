/*
 * Builds UserPackagesInteractor objects from LimitsPackagesModule. It feeds in a LimitsApi, a
 * CategoriesInteractor and a LimitPackage.Converter. get() forwards the stored module and
 * providers to provideInstance, which resolves all three dependencies.
 * proxyProvidesUserPackgesInteractor then passes them to the module and enforces a non-null
 * result. No instance is kept between calls, so each get() asks every provider again and calls the
 * module method again.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.category.interactor.CategoriesInteractor;
import by.zalrezo.feature.vas.limits.backend.LimitsApi;
import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor;
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPackagesModule_ProvidesUserPackgesInteractorFactory implements Factory<UserPackagesInteractor> {
  private final LimitsPackagesModule module;

  private final Provider<LimitsApi> limitsApiProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  /**
   * Supplies the LimitPackage.Converter that the module hands to the interactor along with the API
   * and categories dependencies.
   */
  private final Provider<LimitPackage.Converter> converterProvider;

  public LimitsPackagesModule_ProvidesUserPackgesInteractorFactory(
      LimitsPackagesModule module,
      Provider<LimitsApi> limitsApiProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<LimitPackage.Converter> converterProvider) {
    this.module = module;
    this.limitsApiProvider = limitsApiProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UserPackagesInteractor get() {
    // Same chain as the static entry point, so both ways of obtaining an interactor behave
    // identically.
    return provideInstance(
        module, limitsApiProvider, categoriesInteractorProvider, converterProvider);
  }

  public static UserPackagesInteractor provideInstance(
      LimitsPackagesModule module,
      Provider<LimitsApi> limitsApiProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<LimitPackage.Converter> converterProvider) {
    // Resolution order is limitsApi, then categoriesInteractor, then converter, following Java's
    // left-to-right argument evaluation. If an earlier provider throws, the later ones are not
    // queried.
    return proxyProvidesUserPackgesInteractor(
        module, limitsApiProvider.get(), categoriesInteractorProvider.get(), converterProvider.get());
  }

  /**
   * Static construction helper; it wraps the same arguments as the public constructor and adds no
   * checks of its own.
   */
  public static LimitsPackagesModule_ProvidesUserPackgesInteractorFactory create(
      LimitsPackagesModule module,
      Provider<LimitsApi> limitsApiProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<LimitPackage.Converter> converterProvider) {
    return new LimitsPackagesModule_ProvidesUserPackgesInteractorFactory(
        module, limitsApiProvider, categoriesInteractorProvider, converterProvider);
  }

  public static UserPackagesInteractor proxyProvidesUserPackgesInteractor(
      LimitsPackagesModule instance,
      LimitsApi limitsApi,
      CategoriesInteractor categoriesInteractor,
      LimitPackage.Converter converter) {
    // A null from the module method turns into a NullPointerException carrying this message rather
    // than a null interactor.
    return Preconditions.checkNotNull(
        instance.providesUserPackgesInteractor(limitsApi, categoriesInteractor, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
