/*
 * Supplies a RibbonDecorator built from an AppProvider. get() resolves the AppProvider through
 * provideInstance and hands it to the module's providesRibbonsDecorator via
 * proxyProvidesRibbonsDecorator, where a null result is turned into an exception.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory implements Factory<RibbonDecorator> {
  private final FavoriteAdvertsModule module;

  /**
   * Provider of the AppProvider; its get() is called once per decorator request, inside
   * provideInstance.
   */
  private final Provider<AppProvider> appProviderProvider;

  public FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public RibbonDecorator get() {
    return provideInstance(module, appProviderProvider);
  }

  public static RibbonDecorator provideInstance(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvidesRibbonsDecorator(module, appProviderProvider.get());
  }

  public static FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory create(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    return new FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory(module, appProviderProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so callers of
   * get() never receive null.
   */
  public static RibbonDecorator proxyProvidesRibbonsDecorator(FavoriteAdvertsModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.providesRibbonsDecorator(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
