/*
 * Fills the viewModelFactory and mediator fields of a SavedSearchesFragment by assigning them
 * directly, so those fields must be visible from this package. injectMembers reads each provider
 * once per call and passes the values to the two static inject methods. Callers can also use those
 * methods with values they already hold.
 */
package by.zalrezo.saved.search.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureProvider> mediatorProvider;


  public SavedSearchesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<SavedSearchesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    return new SavedSearchesFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    // The factory is set before the mediator, and each injection asks its provider afresh rather
    // than reusing an earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(SavedSearchesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(SavedSearchesFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
