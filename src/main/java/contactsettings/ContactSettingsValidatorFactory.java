/*
 * Creates a ContactSettingsValidator from a StringProvider supplied through a Dagger provider.
 * create wraps the provider, get reads it, and newInstance builds the validator.
 */
package contactsettings;

import app.resources.StringProvider;
import settings.contact.form.ContactSettingsValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactSettingsValidatorFactory implements Factory<ContactSettingsValidator> {
  private final Provider<StringProvider> resProvider;

  public ContactSettingsValidatorFactory(Provider<StringProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public ContactSettingsValidator get() {
    // Each get builds a new validator, so no validator instance is shared between injections.
    return newInstance(resProvider.get());
  }

  public static ContactSettingsValidatorFactory create(Provider<StringProvider> resProvider) {
    return new ContactSettingsValidatorFactory(resProvider);
  }

  public static ContactSettingsValidator newInstance(StringProvider res) {
    return new ContactSettingsValidator(res);
  }
}
