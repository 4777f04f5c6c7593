/*
 * Supplies an OrderAdvert.Converter by fetching Android Resources and passing them to
 * DeliveryOrdersModule.providesAdvertConverter. Each get() runs provideInstance, which fetches
 * Resources from resourcesProvider on every call. It then calls the static proxy, which
 * null-checks the result from the module.
 */
package by.zalrezo.feature.delivery.di;

import android.content.res.Resources;

import by.zalrezo.feature.delivery.orders.content.model.OrderAdvert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesAdvertConverterFactory implements Factory<OrderAdvert.Converter> {
  private final DeliveryOrdersModule module;

  private final Provider<Resources> resourcesProvider;

  public DeliveryOrdersModule_ProvidesAdvertConverterFactory(DeliveryOrdersModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OrderAdvert.Converter get() {
    return provideInstance(module, resourcesProvider);
  }

  public static OrderAdvert.Converter provideInstance(DeliveryOrdersModule module,
      Provider<Resources> resourcesProvider) {
    // Resources are fetched when get() is called, not when the object is built, so create() only
    // stores the provider and does not touch Resources.
    return proxyProvidesAdvertConverter(module, resourcesProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesAdvertConverterFactory create(DeliveryOrdersModule module,
      Provider<Resources> resourcesProvider) {
    return new DeliveryOrdersModule_ProvidesAdvertConverterFactory(module, resourcesProvider);
  }

  public static OrderAdvert.Converter proxyProvidesAdvertConverter(DeliveryOrdersModule instance,
      Resources resources) {
    // If the module returns a null converter, this throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesAdvertConverter(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
