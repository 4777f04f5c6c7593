/*
 * Assigns the view-model factory field of a FiltersPagerFragment: create wraps a provider of
 * ViewModelProvider.Factory, injectMembers asks that provider for a factory on each call, and the
 * static injectViewModelProvider does the plain field write. That static method can also be called
 * directly with a factory already in hand.
 */
package by.zalrezo.re.filter.ui.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersPagerFragment_MembersInjector implements dagger.MembersInjector<FiltersPagerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public FiltersPagerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector<FiltersPagerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new FiltersPagerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FiltersPagerFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(FiltersPagerFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
