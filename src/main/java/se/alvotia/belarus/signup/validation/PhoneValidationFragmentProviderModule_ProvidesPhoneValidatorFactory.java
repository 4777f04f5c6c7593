/*
 * Supplies a PhoneValidator on request through the module's providesPhoneValidator method and
 * refuses a null result. get, provideInstance and proxyProvidesPhoneValidator run as one chain
 * with no other inputs. Because this class stores nothing, whether callers share a validator
 * depends only on the module method.
 */
package se.alvotia.belarus.signup.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.component.phone.validator.PhoneValidator;

public final class PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory implements Factory<PhoneValidator> {
  /**
   * Module instance that builds the validator; it is fixed at creation and used by every get call.
   */
  private final PhoneValidationFragmentProviderModule module;

  public PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory(
      PhoneValidationFragmentProviderModule module) {
    this.module = module;
  }

  @Override
  public PhoneValidator get() {
    return provideInstance(module);
  }

  public static PhoneValidator provideInstance(PhoneValidationFragmentProviderModule module) {
    return proxyProvidesPhoneValidator(module);
  }

  public static PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory create(
      PhoneValidationFragmentProviderModule module) {
    return new PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory(module);
  }

  public static PhoneValidator proxyProvidesPhoneValidator(
      PhoneValidationFragmentProviderModule instance) {
    // A null return from the module ends in a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.providesPhoneValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
