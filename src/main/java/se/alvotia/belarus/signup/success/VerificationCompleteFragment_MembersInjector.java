/*
 * Fills the viewModelFactory field of an already created VerificationCompleteFragment with a
 * ViewModelProvider.Factory taken from a Provider. injectMembers pulls one value from the provider
 * per call and passes it to the static injectViewModelFactory, which assigns the field directly,
 * so that field cannot be private.
 */
package se.alvotia.belarus.signup.success;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCompleteFragment_MembersInjector implements MembersInjector<VerificationCompleteFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerificationCompleteFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationCompleteFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerificationCompleteFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationCompleteFragment instance) {
    // The field stays unset until this runs, so the fragment must be injected before it reads
    // viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerificationCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
