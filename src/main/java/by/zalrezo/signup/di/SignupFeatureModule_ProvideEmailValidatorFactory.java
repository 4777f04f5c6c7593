/*
 * Supplies the signup feature's EmailValidator through Dagger's Factory interface. get() goes to
 * provideInstance, which goes to proxyProvideEmailValidator, which asks the module for the value.
 * create() wraps a module for lazy lookups, and the static methods build the value directly.
 */
package by.zalrezo.signup.di;

import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupFeatureModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  private final SignupFeatureModule module;

  public SignupFeatureModule_ProvideEmailValidatorFactory(SignupFeatureModule module) {
    this.module = module;
  }

  @Override
  public EmailValidator get() {
    // No instance is kept, so each get() asks the module afresh.
    return provideInstance(module);
  }

  public static EmailValidator provideInstance(SignupFeatureModule module) {
    return proxyProvideEmailValidator(module);
  }

  public static SignupFeatureModule_ProvideEmailValidatorFactory create(SignupFeatureModule module) {
    return new SignupFeatureModule_ProvideEmailValidatorFactory(module);
  }

  public static EmailValidator proxyProvideEmailValidator(SignupFeatureModule instance) {
    // A null result throws NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.provideEmailValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
