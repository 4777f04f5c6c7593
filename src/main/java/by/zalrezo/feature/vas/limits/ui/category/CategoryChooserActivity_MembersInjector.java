/*
 * Fills the activity's viewModelFactory field for Dagger. injectMembers takes a value from the
 * provider on every call and passes it to the static injectViewModelFactory, which callers that
 * already hold a factory can also use. The field is written directly, so it has to be visible from
 * this package.
 */
package by.zalrezo.feature.vas.limits.ui.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryChooserActivity_MembersInjector implements MembersInjector<CategoryChooserActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CategoryChooserActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryChooserActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryChooserActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryChooserActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CategoryChooserActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
