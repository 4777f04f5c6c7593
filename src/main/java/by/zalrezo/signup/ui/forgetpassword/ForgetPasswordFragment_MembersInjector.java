/*
 * Wires a ForgetPasswordFragment with two fields, a ViewModelProvider.Factory and a SignupTracker,
 * each drawn from its own provider. create and the constructor only store the providers.
 * injectMembers queries both, in that order, and passes each result to a static setter that writes
 * the field directly.
 */
package by.zalrezo.signup.ui.forgetpassword;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector
    implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  public ForgetPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signupTrackerProvider = signupTrackerProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    return new ForgetPasswordFragment_MembersInjector(
        viewModelFactoryProvider, signupTrackerProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory is already set. If the tracker provider throws, the fragment keeps
    // the new factory alongside whatever tracker it held before.
    injectSignupTracker(instance, signupTrackerProvider.get());
  }

  public static void injectViewModelFactory(
      ForgetPasswordFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Usable on its own to replace just the tracker, leaving viewModelFactory untouched.
   */
  public static void injectSignupTracker(
      ForgetPasswordFragment instance, SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }
}
