/*
 * Fills a CategoryFragment's viewModelsProvider field with a ViewModelProvider.Factory.
 * injectMembers resolves the provider on each call and passes the value to the static
 * injectViewModelsProvider, which assigns it.
 */
package by.zalrezo.solranor.ui.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsProvider;

  public CategoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelsProvider) {
    return new CategoryFragment_MembersInjector(viewModelsProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectViewModelsProvider(instance, viewModelsProvider.get());
  }

  public static void injectViewModelsProvider(CategoryFragment instance,
      ViewModelProvider.Factory viewModelsProvider) {
    // Assigns the field directly, so the field must stay non-private and visible from this
    // package.
    instance.viewModelsProvider = viewModelsProvider;
  }
}
