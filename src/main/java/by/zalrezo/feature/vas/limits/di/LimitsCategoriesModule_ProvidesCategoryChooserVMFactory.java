/*
 * Supplies a CategoryChooserVM by passing a SchedulersProvider and a CategoriesInteractor to
 * LimitsCategoriesModule.providesCategoryChooserVM. get() forwards its stored providers to the
 * static provideInstance, which resolves both dependencies on every call, schedulers first. It
 * then hands them to proxyProvidesCategoryChooserVM. Nothing is cached in this class, so each
 * get() yields whatever the module method returns for that call.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.category.interactor.CategoriesInteractor;
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserVM;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsCategoriesModule_ProvidesCategoryChooserVMFactory implements Factory<CategoryChooserVM> {
  private final LimitsCategoriesModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  public LimitsCategoriesModule_ProvidesCategoryChooserVMFactory(LimitsCategoriesModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }

  @Override
  public CategoryChooserVM get() {
    return provideInstance(module, schedulersProvider, categoriesInteractorProvider);
  }

  /**
   * Both provider.get() calls run before the module is invoked. If the schedulers provider throws,
   * the interactor provider is never queried.
   */
  public static CategoryChooserVM provideInstance(LimitsCategoriesModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return proxyProvidesCategoryChooserVM(module, schedulersProvider.get(), categoriesInteractorProvider.get());
  }

  public static LimitsCategoriesModule_ProvidesCategoryChooserVMFactory create(
      LimitsCategoriesModule module, Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return new LimitsCategoriesModule_ProvidesCategoryChooserVMFactory(module, schedulersProvider, categoriesInteractorProvider);
  }

  public static CategoryChooserVM proxyProvidesCategoryChooserVM(LimitsCategoriesModule instance,
      SchedulersProvider schedulersProvider,
      CategoriesInteractor categoriesInteractor) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providesCategoryChooserVM(schedulersProvider, categoriesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
