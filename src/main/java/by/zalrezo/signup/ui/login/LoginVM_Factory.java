/*
 * Builds LoginVM instances from four Providers: an email validator, Resources, a login repository
 * and a signup tracker. get() hands its stored Providers to provideInstance, which calls get() on
 * each once and passes the results to the LoginVM constructor. create only stores the Providers
 * and builds nothing. newLoginVM builds from plain values without any Provider.
 */
package by.zalrezo.signup.ui.login;

import android.content.res.Resources;

import by.zalrezo.signup.analytics.SignupTracker;
import by.zalrezo.signup.data.LoginRepository;
import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SignupTracker> signupTrackerProvider;

  public LoginVM_Factory(Provider<EmailValidator> emailValidatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.signupTrackerProvider = signupTrackerProvider;
  }

  @Override
  public LoginVM get() {
    // Nothing is cached here, so each call produces a separate LoginVM; any sharing has to come
    // from whoever holds this factory.
    return provideInstance(emailValidatorProvider, resourcesProvider, loginRepositoryProvider, signupTrackerProvider);
  }

  public static LoginVM provideInstance(Provider<EmailValidator> emailValidatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    // The argument order must match LoginVM's constructor: validator, resources, repository,
    // tracker. RegistrationVM instead takes its repository first, so the two factories cannot be
    // edited by copying.
    return new LoginVM(emailValidatorProvider.get(), resourcesProvider.get(), loginRepositoryProvider.get(), signupTrackerProvider.get());
  }

  public static LoginVM_Factory create(Provider<EmailValidator> emailValidatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupTracker> signupTrackerProvider) {
    return new LoginVM_Factory(emailValidatorProvider, resourcesProvider, loginRepositoryProvider, signupTrackerProvider);
  }

  /**
   * Builds a LoginVM without any Provider, for callers that already hold the four dependencies.
   */
  public static LoginVM newLoginVM(EmailValidator emailValidator, Resources resources,
      LoginRepository loginRepository, SignupTracker signupTracker) {
    return new LoginVM(emailValidator, resources, loginRepository, signupTracker);
  }
}
