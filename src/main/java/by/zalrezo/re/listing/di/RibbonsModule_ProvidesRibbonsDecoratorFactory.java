package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsDecoratorFactory
    implements Factory<RibbonDecorator> {
  private final RibbonsModule module;

  private final Provider<RibbonsInteractor> ribbonsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppLocale> appLocaleProvider;

  /**
   * Construction resolves nothing; all three providers are first asked in get().
   */
  public RibbonsModule_ProvidesRibbonsDecoratorFactory(
      RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> appLocaleProvider) {
    this.module = module;
    this.ribbonsInteractorProvider = ribbonsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public RibbonDecorator get() {
    return provideInstance(module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider);
  }

  public static RibbonDecorator provideInstance(
      RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> appLocaleProvider) {
    // Providers are resolved in argument order: interactor, schedulers, then locale. Every call
    // resolves all three again, so a new decorator results each time unless the binding is scoped.
    return proxyProvidesRibbonsDecorator(
        module,
        ribbonsInteractorProvider.get(),
        schedulersProvider.get(),
        appLocaleProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsDecoratorFactory create(
      RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> appLocaleProvider) {
    return new RibbonsModule_ProvidesRibbonsDecoratorFactory(
        module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies and no providers.
   */
  public static RibbonDecorator proxyProvidesRibbonsDecorator(
      RibbonsModule instance,
      RibbonsInteractor ribbonsInteractor,
      SchedulersProvider schedulersProvider,
      AppLocale appLocale) {
    // A null decorator from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providesRibbonsDecorator(ribbonsInteractor, schedulersProvider, appLocale),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
