package by.zalrezo.feature.delivery.di

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM
import by.zalrezo.re.core.rx.SchedulersProvider

import dagger.Module
import dagger.Provides

/**
 * Cancellation objects are unscoped, so each injection gets a fresh interactor and view model.
 */
@Module
class DeliveryCancellationModule {

  @Provides
  fun providesOrdersCancellationInteractor(deliveryApi: DeliveryApi) =
    OrderCancellationInteractor(deliveryApi)

  /**
   * The view model is also bound into the factory map, so both injection paths construct it with
   * the same arguments.
   */
  @Provides
  fun providesOrdersCancellationVM(
    schedulersProvider: SchedulersProvider,
    orderCancellationInteractor: OrderCancellationInteractor
  ) = OrderCancellationVM(schedulersProvider, orderCancellationInteractor)

}
