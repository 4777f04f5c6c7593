/*
 * Builds a MelvoTiaPresenter through SettingsModule from an items builder and a validator, each
 * read from its provider on every get(). The static helper, named for the presenter, calls the
 * module's provideMelvoTiaForm and null-checks its result.
 */
package settings.di;

import melvotia.MelvoTiaFormValidator;
import melvotia.MelvoTiaItemsBuilder;
import melvotia.MelvoTiaPresenter;

/**
 * Provides the payment and shipping presenter through SettingsModule, with no caching, so each
 * get() yields a new presenter.
 */
public final class ModuleFactory implements dagger.internal.Factory<MelvoTiaPresenter> {
  public final SettingsModule module;

  public final dagger.internal.Provider<MelvoTiaItemsBuilder> itemsBuilderProvider;

  public final dagger.internal.Provider<MelvoTiaFormValidator> validatorProvider;

  public ModuleFactory(SettingsModule module,
      dagger.internal.Provider<MelvoTiaItemsBuilder> itemsBuilderProvider,
      dagger.internal.Provider<MelvoTiaFormValidator> validatorProvider) {
    this.module = module;
    this.itemsBuilderProvider = itemsBuilderProvider;
    this.validatorProvider = validatorProvider;
  }

  public static ModuleFactory create(SettingsModule module,
      dagger.internal.Provider<MelvoTiaItemsBuilder> itemsBuilderProvider,
      dagger.internal.Provider<MelvoTiaFormValidator> validatorProvider) {
    return new ModuleFactory(module, itemsBuilderProvider, validatorProvider);
  }

  public static MelvoTiaPresenter provideMelvoTiaPresenter(SettingsModule instance,
      MelvoTiaItemsBuilder itemsBuilder, MelvoTiaFormValidator validator) {
    // The module method receives the items builder first, then the validator. A null return throws
    // a NullPointerException from checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMelvoTiaForm(itemsBuilder, validator));
  }

  @Override
  public MelvoTiaPresenter get() {
    // Both providers are read once per call, the items builder before the validator.
    return provideMelvoTiaPresenter(module, itemsBuilderProvider.get(), validatorProvider.get());
  }
}
