/*
 * Fills the viewModelFactory field of an already created SMSCodeVerificationFragment from a
 * Provider. injectMembers takes one factory from the provider per call and hands it to the static
 * injectViewModelFactory, which assigns the field directly, so that field cannot be private.
 */
package se.alvotia.belarus.signup.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSCodeVerificationFragment_MembersInjector implements MembersInjector<SMSCodeVerificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SMSCodeVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SMSCodeVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SMSCodeVerificationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SMSCodeVerificationFragment instance) {
    // Until this call runs, the fragment's viewModelFactory is unset, so injection must come
    // before any view model lookup.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SMSCodeVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
