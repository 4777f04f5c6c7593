/*
 * Creates a ContactSettingsItemsBuilder for Dagger. get asks the AccountInfo provider for a value
 * on each call and passes it to newInstance, which can also be called directly with an AccountInfo
 * in hand. create only wraps the provider.
 */
package contactsettings;

import app.account.AccountInfo;
import settings.contact.form.ContactSettingsItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactSettingsItemsBuilderFactory implements Factory<ContactSettingsItemsBuilder> {
  private final Provider<AccountInfo> accountInfoProvider;

  public ContactSettingsItemsBuilderFactory(Provider<AccountInfo> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ContactSettingsItemsBuilder get() {
    // There is no caching, so each get builds a new builder with whatever AccountInfo the provider
    // returns at that moment.
    return newInstance(accountInfoProvider.get());
  }

  public static ContactSettingsItemsBuilderFactory create(Provider<AccountInfo> accountInfoProvider) {
    return new ContactSettingsItemsBuilderFactory(accountInfoProvider);
  }

  public static ContactSettingsItemsBuilder newInstance(AccountInfo accountInfo) {
    return new ContactSettingsItemsBuilder(accountInfo);
  }
}
