/*
 * Supplies an OrderItem.Converter built from Android Resources and an OrderAdvert.Converter
 * through DeliveryOrdersModule.providesOrderConverter. The path runs from get() to
 * provideInstance, which fetches from both providers. It then reaches proxyProvidesOrderConverter,
 * which invokes the module and rejects a null result. The advert converter comes from whichever
 * provider the caller passes in, so that provider decides which advert converter instance the
 * order converter receives.
 */
package by.zalrezo.feature.delivery.di;

import android.content.res.Resources;

import by.zalrezo.feature.delivery.orders.content.model.OrderAdvert;
import by.zalrezo.feature.delivery.orders.content.model.OrderItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesOrderConverterFactory implements Factory<OrderItem.Converter> {
  private final DeliveryOrdersModule module;

  private final Provider<Resources> resourcesProvider;

  /**
   * The advert converter is passed to the module alongside Resources and is fetched on each get().
   */
  private final Provider<OrderAdvert.Converter> advertConverterProvider;

  public DeliveryOrdersModule_ProvidesOrderConverterFactory(DeliveryOrdersModule module,
      Provider<Resources> resourcesProvider,
      Provider<OrderAdvert.Converter> advertConverterProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.advertConverterProvider = advertConverterProvider;
  }

  @Override
  public OrderItem.Converter get() {
    return provideInstance(module, resourcesProvider, advertConverterProvider);
  }

  public static OrderItem.Converter provideInstance(DeliveryOrdersModule module,
      Provider<Resources> resourcesProvider,
      Provider<OrderAdvert.Converter> advertConverterProvider) {
    // Resources are fetched before the advert converter, following left-to-right argument order.
    return proxyProvidesOrderConverter(module, resourcesProvider.get(), advertConverterProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesOrderConverterFactory create(
      DeliveryOrdersModule module, Provider<Resources> resourcesProvider,
      Provider<OrderAdvert.Converter> advertConverterProvider) {
    return new DeliveryOrdersModule_ProvidesOrderConverterFactory(module, resourcesProvider, advertConverterProvider);
  }

  public static OrderItem.Converter proxyProvidesOrderConverter(DeliveryOrdersModule instance,
      Resources resources, OrderAdvert.Converter advertConverter) {
    // If the module returns a null converter, this throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesOrderConverter(resources, advertConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
