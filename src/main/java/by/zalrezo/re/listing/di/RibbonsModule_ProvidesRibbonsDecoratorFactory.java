/*
 * Produces a RibbonDecorator by passing an AppProvider, fetched from its provider, to
 * RibbonsModule.providesRibbonsDecorator. get delegates to provideInstance, which resolves the
 * AppProvider and calls proxyProvidesRibbonsDecorator to invoke the module and enforce a non-null
 * result.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsDecoratorFactory implements Factory<RibbonDecorator> {
  private final RibbonsModule module;

  private final Provider<AppProvider> appProviderProvider;

  public RibbonsModule_ProvidesRibbonsDecoratorFactory(RibbonsModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public RibbonDecorator get() {
    return provideInstance(module, appProviderProvider);
  }

  public static RibbonDecorator provideInstance(RibbonsModule module, Provider<AppProvider> appProviderProvider) {
    // The AppProvider is fetched anew on each call, so each get asks the module for a decorator
    // again.
    return proxyProvidesRibbonsDecorator(module, appProviderProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsDecoratorFactory create(RibbonsModule module, Provider<AppProvider> appProviderProvider) {
    return new RibbonsModule_ProvidesRibbonsDecoratorFactory(module, appProviderProvider);
  }

  public static RibbonDecorator proxyProvidesRibbonsDecorator(RibbonsModule instance, AppProvider appProvider) {
    // The module's return value must not be null; if it is, a NullPointerException with this
    // message is thrown.
    return Preconditions.checkNotNull(instance.providesRibbonsDecorator(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
