/*
 * Builds CategoryVM objects for Dagger from a GetCategoriesInteractor and a SchedulersProvider.
 * create wraps the two providers. get goes through provideInstance, which resolves both and
 * constructs the view model. newCategoryVM does the same from values that are already resolved.
 */
package by.zalrezo.solranor.ui.category;

import by.zalrezo.solranor.interactor.GetCategoriesInteractor;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryVM_Factory implements Factory<CategoryVM> {
  private final Provider<GetCategoriesInteractor> getCategoriesInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CategoryVM_Factory(Provider<GetCategoriesInteractor> getCategoriesInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.getCategoriesInteractorProvider = getCategoriesInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CategoryVM get() {
    // Every call resolves both providers again and returns a new CategoryVM, so any caching or
    // scoping happens outside this class.
    return provideInstance(getCategoriesInteractorProvider, schedulersProvider);
  }

  public static CategoryVM provideInstance(
      Provider<GetCategoriesInteractor> getCategoriesInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CategoryVM(getCategoriesInteractorProvider.get(), schedulersProvider.get());
  }

  public static CategoryVM_Factory create(
      Provider<GetCategoriesInteractor> getCategoriesInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CategoryVM_Factory(getCategoriesInteractorProvider, schedulersProvider);
  }

  /**
   * Lets callers construct the view model without providers when both dependencies are already in
   * hand.
   */
  public static CategoryVM newCategoryVM(GetCategoriesInteractor getCategoriesInteractor,
      SchedulersProvider schedulersProvider) {
    return new CategoryVM(getCategoriesInteractor, schedulersProvider);
  }
}
