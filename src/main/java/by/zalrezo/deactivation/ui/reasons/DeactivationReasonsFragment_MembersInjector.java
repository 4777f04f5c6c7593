/*
 * Injects a ViewModelProvider.Factory into a DeactivationReasonsFragment. injectMembers obtains
 * one factory from the stored provider and passes it to the static injectViewModelFactory, which
 * assigns the fragment's viewModelFactory field.
 */
package by.zalrezo.deactivation.ui.reasons;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivationReasonsFragment_MembersInjector implements MembersInjector<DeactivationReasonsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DeactivationReasonsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeactivationReasonsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeactivationReasonsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeactivationReasonsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeactivationReasonsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be non-private in
    // DeactivationReasonsFragment, and it overwrites any value the fragment already holds.
    instance.viewModelFactory = viewModelFactory;
  }
}
