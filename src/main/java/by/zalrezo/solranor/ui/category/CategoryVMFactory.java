/*
 * Builds CategoryVM objects for dependency injection from a single GetCategoriesInteractor
 * provider. get() asks the provider on each call and passes the result through newInstance to the
 * constructor; create() only wraps the provider, so no interactor is fetched until get() runs.
 */
package by.zalrezo.solranor.ui.category;

import by.zalrezo.solranor.interactor.GetCategoriesInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryVMFactory implements Factory<CategoryVM> {
  public final Provider<GetCategoriesInteractor> interactorProvider;

  public CategoryVMFactory(Provider<GetCategoriesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CategoryVM get() {
    return newInstance(interactorProvider.get());
  }

  public static CategoryVMFactory create(Provider<GetCategoriesInteractor> interactorProvider) {
    return new CategoryVMFactory(interactorProvider);
  }

  public static CategoryVM newInstance(GetCategoriesInteractor interactor) {
    return new CategoryVM(interactor);
  }
}
