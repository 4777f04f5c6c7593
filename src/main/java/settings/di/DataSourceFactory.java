/*
 * Supplies a RequisitesForm by passing a validator and an items builder to SettingsModule; both
 * are read fresh from their providers on each get(). The static helper does the module call and
 * can be used without providers. The factory itself keeps no instance between calls.
 */
package settings.di;

import requisites.RequisitesForm;
import requisites.RequisitesItemsBuilder;
import requisites.RequisitesValidator;

public final class DataSourceFactory implements dagger.internal.Factory<RequisitesForm> {
  public final SettingsModule module;

  public final dagger.internal.Provider<RequisitesValidator> validatorProvider;

  public final dagger.internal.Provider<RequisitesItemsBuilder> itemsBuilderProvider;

  public DataSourceFactory(SettingsModule module,
      dagger.internal.Provider<RequisitesValidator> validatorProvider,
      dagger.internal.Provider<RequisitesItemsBuilder> itemsBuilderProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.itemsBuilderProvider = itemsBuilderProvider;
  }

  public static DataSourceFactory create(SettingsModule module,
      dagger.internal.Provider<RequisitesValidator> validatorProvider,
      dagger.internal.Provider<RequisitesItemsBuilder> itemsBuilderProvider) {
    return new DataSourceFactory(module, validatorProvider, itemsBuilderProvider);
  }

  public static RequisitesForm provideRequisitesForm(SettingsModule instance, RequisitesValidator validator,
      RequisitesItemsBuilder itemsBuilder) {
    // The module method takes the validator first, then the items builder. A null result throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequisitesForm(validator, itemsBuilder));
  }

  @Override
  public RequisitesForm get() {
    return provideRequisitesForm(module, validatorProvider.get(), itemsBuilderProvider.get());
  }
}
