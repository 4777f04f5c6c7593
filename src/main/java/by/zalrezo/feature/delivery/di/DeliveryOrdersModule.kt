/*
 * Builds the order list's data path. Application resources feed the advert converter, and both
 * feed the order converter. The interactor combines that converter with the DeliveryApi service
 * made from the network layer and the ads Moshi instance. The view models are unscoped, so each
 * lookup makes a new one.
 */
package by.zalrezo.feature.delivery.di

import android.content.res.Resources

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.orders.SharedOrdersVM
import by.zalrezo.feature.delivery.orders.content.interactor.MyOrdersInteractor
import by.zalrezo.feature.delivery.orders.content.model.OrderAdvert
import by.zalrezo.feature.delivery.orders.content.model.OrderItem
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersVM
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.search.moshi.AdsMoshiProvider

import dagger.Module
import dagger.Provides

@Module
class DeliveryOrdersModule {

  @Provides
  @PerFeature
  fun providesResources(app: AppProvider): Resources = app.app().resources

  /**
   * OrderItem.Converter below takes this same instance, since both are scoped to the component.
   */
  @Provides
  @PerFeature
  fun providesAdvertConverter(resources: Resources)=OrderAdvert.Converter(resources)

  @Provides
  @PerFeature
  fun providesOrderConverter(resources: Resources, advertConverter: OrderAdvert.Converter)=
    OrderItem.Converter(resources, advertConverter)

  @Provides
  @PerFeature
  fun providesDeliveryApi(networkApi: NetworkApi, adsMoshiProvider: AdsMoshiProvider): DeliveryApi =
    DeliveryApi.createService(networkApi, adsMoshiProvider.moshi())

  @Provides
  @PerFeature
  fun providesMyOrdersInteractor(
    deliveryApi: DeliveryApi,
    ordersConverter: OrderItem.Converter
  ) = MyOrdersInteractor(deliveryApi, ordersConverter)

  /**
   * Not scoped: each request makes a new view model around the shared, component-scoped
   * interactor.
   */
  @Provides
  fun providesMyOrdersVM(
    schedulersProvider: SchedulersProvider,
    myOrdersInteractor: MyOrdersInteractor
  ) = MyOrdersVM(myOrdersInteractor)

  @Provides
  fun providesSharedOrdersVM()=SharedOrdersVM()

}
