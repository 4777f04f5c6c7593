/*
 * Holds SettingsModule and two providers. get() reads the items builder and then the validator,
 * and passes them with the module to the static helper. That helper can be called directly with
 * values already in hand; it performs the module call plus a null check. No result is kept between
 * calls.
 */
package settings.di;

import settings.contact.form.ContactSettingsForm;
import settings.contact.form.ContactSettingsItemsBuilder;
import settings.contact.form.ContactSettingsValidator;

/**
 * Provides a ContactSettingsForm through SettingsModule from an items builder and a validator.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ContactSettingsForm> {
  public final SettingsModule module;

  public final dagger.internal.Provider<ContactSettingsItemsBuilder> itemsBuilderProvider;

  public final dagger.internal.Provider<ContactSettingsValidator> validatorProvider;

  public RepositoryFactory(SettingsModule module,
      dagger.internal.Provider<ContactSettingsItemsBuilder> itemsBuilderProvider,
      dagger.internal.Provider<ContactSettingsValidator> validatorProvider) {
    this.module = module;
    this.itemsBuilderProvider = itemsBuilderProvider;
    this.validatorProvider = validatorProvider;
  }

  public static RepositoryFactory create(SettingsModule module,
      dagger.internal.Provider<ContactSettingsItemsBuilder> itemsBuilderProvider,
      dagger.internal.Provider<ContactSettingsValidator> validatorProvider) {
    return new RepositoryFactory(module, itemsBuilderProvider, validatorProvider);
  }

  public static ContactSettingsForm provideContactSettingsForm(SettingsModule instance,
      ContactSettingsItemsBuilder itemsBuilder, ContactSettingsValidator validator) {
    // Parameter order is items builder, then validator, matching the module method. A null return
    // throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContactSettingsForm(itemsBuilder, validator));
  }

  @Override
  public ContactSettingsForm get() {
    // Each get() queries both providers once.
    return provideContactSettingsForm(module, itemsBuilderProvider.get(), validatorProvider.get());
  }
}
