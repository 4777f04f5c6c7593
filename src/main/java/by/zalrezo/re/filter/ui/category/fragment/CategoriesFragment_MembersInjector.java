/*
 * Fills the viewModelProvider field of a CategoriesFragment: injectMembers asks the held Provider
 * for a factory on each call and hands it to the static injectViewModelProvider, which writes the
 * field.
 */
package by.zalrezo.re.filter.ui.category.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public CategoriesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new CategoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(CategoriesFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    // Direct field write, so the field must stay non-private and visible in this package.
    instance.viewModelProvider = viewModelProvider;
  }
}
