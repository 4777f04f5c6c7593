/*
 * Injects a ViewModelProvider.Factory into a FirstDeactivationFragment. injectMembers takes one
 * factory from the stored provider and passes it to the static injectViewModelFactory, which
 * writes the fragment's viewModelFactory field directly.
 */
package by.zalrezo.deactivation.ui.firstdeactivation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstDeactivationFragment_MembersInjector implements MembersInjector<FirstDeactivationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirstDeactivationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FirstDeactivationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FirstDeactivationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FirstDeactivationFragment instance) {
    // Calls get() again on each injection, so whether fragments share one factory depends on what
    // the provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FirstDeactivationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
