/*
 * Produces ForgetPasswordVM objects from providers of Resources, EmailValidator and
 * ForgetPasswordRepository. Creating the factory only stores the providers. get hands them to
 * provideInstance, which requests one value from each and constructs a new view model, so each get
 * returns a distinct object. newForgetPasswordVM takes the three values directly, for callers that
 * already hold them.
 */
package by.zalrezo.signup.ui.forgetpassword;

import android.content.res.Resources;

import by.zalrezo.signup.data.ForgetPasswordRepository;
import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordVM_Factory implements Factory<ForgetPasswordVM> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider;

  public ForgetPasswordVM_Factory(
      Provider<Resources> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.forgetPasswordRepositoryProvider = forgetPasswordRepositoryProvider;
  }

  @Override
  public ForgetPasswordVM get() {
    return provideInstance(
        resourcesProvider, emailValidatorProvider, forgetPasswordRepositoryProvider);
  }

  public static ForgetPasswordVM provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider) {
    // Arguments follow the constructor's order: resources, validator, repository. This is not the
    // order ActivationConfirmEmailVM_Factory uses, so edits copied from that factory must reorder
    // the arguments.
    return new ForgetPasswordVM(
        resourcesProvider.get(),
        emailValidatorProvider.get(),
        forgetPasswordRepositoryProvider.get());
  }

  /**
   * Calls no provider, so a null or failing provider only surfaces when get is first invoked.
   */
  public static ForgetPasswordVM_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider) {
    return new ForgetPasswordVM_Factory(
        resourcesProvider, emailValidatorProvider, forgetPasswordRepositoryProvider);
  }

  public static ForgetPasswordVM newForgetPasswordVM(
      Resources resources,
      EmailValidator emailValidator,
      ForgetPasswordRepository forgetPasswordRepository) {
    return new ForgetPasswordVM(resources, emailValidator, forgetPasswordRepository);
  }
}
