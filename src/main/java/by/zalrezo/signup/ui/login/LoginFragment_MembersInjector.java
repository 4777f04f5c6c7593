/*
 * Sets the viewModelFactory and signupTracker fields of a LoginFragment that already exists,
 * pulling one value from each of two Providers. injectMembers calls get() on both Providers on
 * every call and assigns the factory first, then the tracker. The static inject methods each set
 * one field and can be used directly with values already in hand.
 */
package by.zalrezo.signup.ui.login;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signupTrackerProvider = signupTrackerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, signupTrackerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSignupTracker(instance, signupTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so LoginFragment's viewModelFactory must be visible in this
   * package; a null argument is stored as is.
   */
  public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignupTracker(LoginFragment instance, SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }
}
