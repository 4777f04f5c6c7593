/*
 * Injects a ResetPasswordCompletionFragment with a SignupTracker and a Mediator. Both providers
 * are kept as passed to create or the constructor. injectMembers takes one instance from each,
 * tracker first, and writes them straight into the fragment's fields through the static setters.
 */
package by.zalrezo.signup.ui.forgetpassword;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordCompletionFragment_MembersInjector
    implements MembersInjector<ResetPasswordCompletionFragment> {
  private final Provider<SignupTracker> signupTrackerProvider;

  private final Provider<Mediator> mediatorProvider;

  public ResetPasswordCompletionFragment_MembersInjector(
      Provider<SignupTracker> signupTrackerProvider, Provider<Mediator> mediatorProvider) {
    this.signupTrackerProvider = signupTrackerProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<ResetPasswordCompletionFragment> create(
      Provider<SignupTracker> signupTrackerProvider, Provider<Mediator> mediatorProvider) {
    return new ResetPasswordCompletionFragment_MembersInjector(
        signupTrackerProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(ResetPasswordCompletionFragment instance) {
    injectSignupTracker(instance, signupTrackerProvider.get());
    // Reached only after the tracker is assigned, so a failure in the mediator provider leaves the
    // fragment with a new tracker but no new mediator.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectSignupTracker(
      ResetPasswordCompletionFragment instance, SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }

  /**
   * The parameter is written as given, so a null Mediator is stored without complaint.
   */
  public static void injectMediator(
      ResetPasswordCompletionFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
