/*
 * Sets the viewModelFactory, signupTracker and mediator fields of an existing
 * RegistrationFragment, taking one value from each of three Providers. injectMembers calls get()
 * on every Provider each time it runs and assigns the fields in a fixed order: factory, tracker,
 * mediator. Each static inject method writes a single field, so any field can also be set from a
 * value obtained elsewhere.
 */
package by.zalrezo.signup.ui.registration;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.signup.analytics.SignupTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  private final Provider<Mediator> mediatorProvider;

  public RegistrationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider, Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signupTrackerProvider = signupTrackerProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignupTracker> signupTrackerProvider, Provider<Mediator> mediatorProvider) {
    return new RegistrationFragment_MembersInjector(viewModelFactoryProvider, signupTrackerProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // If a Provider's get() throws, the fields after it stay unset while the earlier ones are
    // already assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSignupTracker(instance, signupTrackerProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(RegistrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignupTracker(RegistrationFragment instance,
      SignupTracker signupTracker) {
    instance.signupTracker = signupTracker;
  }

  /**
   * This is a direct field write, so RegistrationFragment's mediator must be accessible from this
   * package; a null mediator is stored without any check.
   */
  public static void injectMediator(RegistrationFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
