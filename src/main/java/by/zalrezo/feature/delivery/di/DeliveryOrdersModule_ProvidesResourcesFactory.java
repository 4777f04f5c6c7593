/*
 * Supplies Android Resources by fetching an AppProvider and passing it to
 * DeliveryOrdersModule.providesResources. Each get() repeats the lookup and the module call
 * through provideInstance and the static proxy. No result is kept here.
 */
package by.zalrezo.feature.delivery.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final DeliveryOrdersModule module;

  private final Provider<AppProvider> appProvider;

  public DeliveryOrdersModule_ProvidesResourcesFactory(DeliveryOrdersModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(DeliveryOrdersModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is fetched when get() is called, not when the object is built.
    return proxyProvidesResources(module, appProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesResourcesFactory create(DeliveryOrdersModule module,
      Provider<AppProvider> appProvider) {
    return new DeliveryOrdersModule_ProvidesResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvidesResources(DeliveryOrdersModule instance,
      AppProvider appProvider) {
    // If the module returns null Resources, this fails at once with a NullPointerException and
    // this message.
    return Preconditions.checkNotNull(instance.providesResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
