/*
 * Supplies an ActivationConfirmEmailFragment with the ViewModelProvider.Factory kept in its
 * viewModelFactory field. The factory comes from a provider that is stored at creation and only
 * queried when injectMembers runs.
 */
package by.zalrezo.signup.ui.activation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationConfirmEmailFragment_MembersInjector
    implements MembersInjector<ActivationConfirmEmailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivationConfirmEmailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivationConfirmEmailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivationConfirmEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivationConfirmEmailFragment instance) {
    // Only the factory object is assigned here; no view model is created during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      ActivationConfirmEmailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so passing null leaves the fragment without a factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
