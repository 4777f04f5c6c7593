/*
 * Hands Dagger a PhoneValidator on each get() by calling the module again; the factory keeps no
 * state, so create() returns one shared instance, built lazily by its holder class.
 */
package phoneverification2;

import app.validation4.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the PhoneValidator that PhoneValidationVM checks numbers with; delegates to
 * PhoneVerificationModule.providePhoneValidator.
 */
public final class PhoneValidatorFactory implements Factory<PhoneValidator> {
  @Override
  public PhoneValidator get() {
    return providePhoneValidator();
  }

  public static PhoneValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneValidator providePhoneValidator() {
    // A null returned by the module fails here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(PhoneVerificationModule.INSTANCE.providePhoneValidator());
  }

  private static final class InstanceHolder {
    static final PhoneValidatorFactory INSTANCE = new PhoneValidatorFactory();
  }
}
