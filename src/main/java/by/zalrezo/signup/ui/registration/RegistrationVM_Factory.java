/*
 * Builds RegistrationVM instances from four Providers: a registration repository, Resources, an
 * email validator and a signup tracker. get() passes its stored Providers to provideInstance,
 * which calls get() on each once and passes the four values to the RegistrationVM constructor.
 * create only stores the Providers. newRegistrationVM skips Providers and constructs from plain
 * values.
 */
package by.zalrezo.signup.ui.registration;

import android.content.res.Resources;

import by.zalrezo.signup.analytics.SignupTracker;
import by.zalrezo.signup.data.RegistrationRepository;
import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationVM_Factory implements Factory<RegistrationVM> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  public RegistrationVM_Factory(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<EmailValidator> emailValidatorProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.signupTrackerProvider = signupTrackerProvider;
  }

  @Override
  public RegistrationVM get() {
    // No instance is kept between calls, so two calls give two distinct view models built from
    // whatever the Providers return at that moment.
    return provideInstance(registrationRepositoryProvider, resourcesProvider, emailValidatorProvider, signupTrackerProvider);
  }

  public static RegistrationVM provideInstance(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<EmailValidator> emailValidatorProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    // The constructor order here is repository, resources, validator, tracker, which differs from
    // LoginVM. Swapping the providers would not compile only where the types differ, so keep the
    // order aligned with RegistrationVM.
    return new RegistrationVM(registrationRepositoryProvider.get(), resourcesProvider.get(), emailValidatorProvider.get(), signupTrackerProvider.get());
  }

  public static RegistrationVM_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<EmailValidator> emailValidatorProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    return new RegistrationVM_Factory(registrationRepositoryProvider, resourcesProvider, emailValidatorProvider, signupTrackerProvider);
  }

  /**
   * Uses the same argument order as provideInstance, for callers already holding every dependency.
   */
  public static RegistrationVM newRegistrationVM(RegistrationRepository registrationRepository,
      Resources resources, EmailValidator emailValidator, SignupTracker signupTracker) {
    return new RegistrationVM(registrationRepository, resources, emailValidator, signupTracker);
  }
}
