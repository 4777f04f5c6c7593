/*
 * Builds ActivationConfirmEmailVM instances from three providers: Resources, ActivationRepository
 * and EmailValidator. create wraps the providers without calling them, and get defers to
 * provideInstance, which pulls one value from each provider and passes them to the constructor.
 * newActivationConfirmEmailVM builds the same object from values already in hand. Nothing is
 * cached, so every get call yields a new view model.
 */
package by.zalrezo.signup.ui.activation;

import android.content.res.Resources;

import by.zalrezo.signup.data.ActivationRepository;
import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationConfirmEmailVM_Factory implements Factory<ActivationConfirmEmailVM> {
  /**
   * Held as providers, not values, so each dependency is requested again on every get rather than
   * once when the factory is created.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public ActivationConfirmEmailVM_Factory(
      Provider<Resources> resourcesProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  @Override
  public ActivationConfirmEmailVM get() {
    return provideInstance(
        resourcesProvider, activationRepositoryProvider, emailValidatorProvider);
  }

  public static ActivationConfirmEmailVM provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    // Providers are called in the order resources, repository, validator, matching the
    // constructor's parameters. If one get throws, the providers after it are not called.
    return new ActivationConfirmEmailVM(
        resourcesProvider.get(), activationRepositoryProvider.get(), emailValidatorProvider.get());
  }

  public static ActivationConfirmEmailVM_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new ActivationConfirmEmailVM_Factory(
        resourcesProvider, activationRepositoryProvider, emailValidatorProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the dependencies can build the
   * view model without wrapping them.
   */
  public static ActivationConfirmEmailVM newActivationConfirmEmailVM(
      Resources resources,
      ActivationRepository activationRepository,
      EmailValidator emailValidator) {
    return new ActivationConfirmEmailVM(resources, activationRepository, emailValidator);
  }
}
