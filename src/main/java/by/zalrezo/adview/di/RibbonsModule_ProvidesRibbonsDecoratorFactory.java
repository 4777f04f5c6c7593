/*
 * Supplies the RibbonDecorator that RibbonsModule builds from a RibbonsInteractor, a
 * SchedulersProvider, the AppLocale and AdViewDependencies, exposed as a Dagger Factory. The
 * constructor only stores the four providers; each get passes them to provideInstance, which
 * resolves all four and hands the plain values to proxyProvidesRibbonsDecorator. That last step
 * calls the module and turns a null result into an exception, and since no field holds a result,
 * every get builds through the module again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import adview.injection.AdViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsDecoratorFactory implements Factory<RibbonDecorator> {
  private final RibbonsModule module;

  private final Provider<RibbonsInteractor> ribbonsInteractorProvider;

  /**
   * Despite its name this field is a Provider of SchedulersProvider, so get must be called on it
   * to reach the schedulers object.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<AdViewDependencies> dependenciesProvider;

  public RibbonsModule_ProvidesRibbonsDecoratorFactory(RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.ribbonsInteractorProvider = ribbonsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public RibbonDecorator get() {
    return provideInstance(module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider, dependenciesProvider);
  }

  public static RibbonDecorator provideInstance(RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // Resolution order is interactor, schedulers, locale, dependencies; an exception from any
    // provider stops the later ones and the module call.
    return proxyProvidesRibbonsDecorator(module, ribbonsInteractorProvider.get(), schedulersProvider.get(), appLocaleProvider.get(), dependenciesProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsDecoratorFactory create(RibbonsModule module,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppLocale> appLocaleProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    return new RibbonsModule_ProvidesRibbonsDecoratorFactory(module, ribbonsInteractorProvider, schedulersProvider, appLocaleProvider, dependenciesProvider);
  }

  public static RibbonDecorator proxyProvidesRibbonsDecorator(RibbonsModule instance,
      RibbonsInteractor ribbonsInteractor, SchedulersProvider schedulersProvider,
      AppLocale appLocale, AdViewDependencies dependencies) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesRibbonsDecorator(ribbonsInteractor, schedulersProvider, appLocale, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
