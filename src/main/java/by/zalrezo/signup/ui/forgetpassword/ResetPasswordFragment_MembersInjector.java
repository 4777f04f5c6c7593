/*
 * Populates a ResetPasswordFragment with a ViewModelProvider.Factory and a SignupTracker. The two
 * providers are stored at construction. Each injectMembers call draws one value from each and
 * assigns it through the matching static method, which writes the fragment field with no check.
 */
package by.zalrezo.signup.ui.forgetpassword;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signupTrackerProvider = signupTrackerProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    return new ResetPasswordFragment_MembersInjector(
        viewModelFactoryProvider, signupTrackerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Factory first, tracker second: if the tracker provider throws, the factory assignment has
    // already taken effect.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSignupTracker(instance, signupTrackerProvider.get());
  }

  /**
   * Static setters let a caller set one field from a ready value, skipping the providers. The
   * target fields must not be private for these writes to compile.
   */
  public static void injectViewModelFactory(
      ResetPasswordFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignupTracker(
      ResetPasswordFragment instance, SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }
}
