/*
 * Gives an ActivationCompletionFragment its SignupTracker. The provider passed to create or the
 * constructor is stored untouched. Each injectMembers call takes one instance from it and writes
 * it through injectSignupTracker.
 */
package by.zalrezo.signup.ui.activation;

import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationCompletionFragment_MembersInjector
    implements MembersInjector<ActivationCompletionFragment> {
  private final Provider<SignupTracker> signupTrackerProvider;

  public ActivationCompletionFragment_MembersInjector(
      Provider<SignupTracker> signupTrackerProvider) {
    this.signupTrackerProvider = signupTrackerProvider;
  }

  public static MembersInjector<ActivationCompletionFragment> create(
      Provider<SignupTracker> signupTrackerProvider) {
    return new ActivationCompletionFragment_MembersInjector(signupTrackerProvider);
  }

  @Override
  public void injectMembers(ActivationCompletionFragment instance) {
    // get runs on every call, so injecting the same fragment twice asks for a tracker twice and
    // replaces the earlier one.
    injectSignupTracker(instance, signupTrackerProvider.get());
  }

  public static void injectSignupTracker(
      ActivationCompletionFragment instance, SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }
}
