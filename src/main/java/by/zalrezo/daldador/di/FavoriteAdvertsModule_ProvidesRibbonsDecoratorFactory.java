package by.zalrezo.daldador.di;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RibbonDecorator from a RibbonsInteractor, a SchedulersProvider and an AppLocale. Each
 * get() resolves all three and calls the module again.
 */
public final class FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory
    implements Factory<RibbonDecorator> {
  private final FavoriteAdvertsModule module;

  private final Provider<RibbonsInteractor> ribbonsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppLocale> appLocaleProvider;

  /**
   * Nothing is checked when the fields are set, so a null module or provider surfaces as
   * NullPointerException at the first get().
   */
  public FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory(FavoriteAdvertsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider) {
    this.module = module;
    this.ribbonsInteractorProvider = ribbonsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public RibbonDecorator get() {
    return provideInstance(module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider);
  }

  public static RibbonDecorator provideInstance(FavoriteAdvertsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider) {
    // The providers are called in argument order: interactor, schedulers, then locale. A failure
    // in one leaves the later ones uncalled.
    return proxyProvidesRibbonsDecorator(module, ribbonsInteractorProvider.get(), schedulersProvider.get(), appLocaleProvider.get());
  }

  public static FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory create(
      FavoriteAdvertsModule module, Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider) {
    return new FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory(module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider);
  }

  public static RibbonDecorator proxyProvidesRibbonsDecorator(FavoriteAdvertsModule instance,
      RibbonsInteractor ribbonsInteractor, SchedulersProvider schedulersProvider,
      AppLocale appLocale) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRibbonsDecorator(ribbonsInteractor, schedulersProvider, appLocale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
