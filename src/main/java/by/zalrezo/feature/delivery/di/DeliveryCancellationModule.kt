/*
 * Supplies OrderCancellationInteractor built on the delivery API; having no scope, each injection
 * site gets a new interactor.
 */
package by.zalrezo.feature.delivery.di

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor

import dagger.Module
import dagger.Provides

@Module
class DeliveryCancellationModule {

  @Provides
  fun providesOrdersCancellationInteractor(deliveryApi: DeliveryApi) =
    OrderCancellationInteractor(deliveryApi)

}
