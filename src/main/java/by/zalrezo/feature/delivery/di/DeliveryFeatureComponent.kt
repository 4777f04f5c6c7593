/*
 * Defines the Dagger graph for the delivery screens. It takes its outside services through
 * DeliveryFeatureDependencies, combines the five delivery modules and injects the listed
 * activities and fragments. The companion keeps a single built component, so @PerFeature objects
 * live as long as that cached instance.
 */
package by.zalrezo.feature.delivery.di

import by.zalrezo.feature.delivery.info.ui.DeliveryInfoActivity
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoFragment
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationFragment
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersActivity
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContainerFragment
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContentFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

import dagger.Component

@PerFeature
@Component(
  dependencies = [DeliveryFeatureDependencies::class],
  modules = [
    DeliveryFeatureModule::class,
    DeliveryInfoModule::class,
    DeliveryOrdersModule::class,
    DeliveryBindingModule::class,
    DeliveryCancellationModule::class]
)
abstract class DeliveryFeatureComponent {

  abstract fun inject(deliveryInfoFragment: DeliveryInfoFragment)
  abstract fun inject(deliveryInfoActivity: DeliveryInfoActivity)

  abstract fun inject(myOrdersActivity: MyOrdersActivity)
  abstract fun inject(myOrdersContainerFragment: MyOrdersContainerFragment)
  abstract fun inject(myOrdersContentFragment: MyOrdersContentFragment)

  abstract fun inject(orderCancellationFragment: OrderCancellationFragment)

  companion object {
    // Stays null until the first initAndGet call and is never cleared here.
    private var deliveryFeatureComponent: DeliveryFeatureComponent? = null

    fun initAndGet(deliveryFeatureDependencies: DeliveryFeatureDependencies): DeliveryFeatureComponent {
      // Only the first call builds the graph; later calls return the same component and ignore the
      // dependencies passed to them.
      if (deliveryFeatureComponent == null) {
        deliveryFeatureComponent = DaggerDeliveryFeatureComponent.builder()
          .deliveryFeatureDependencies(deliveryFeatureDependencies).build()
      }
      return deliveryFeatureComponent!!
    }
  }

  @PerFeature
  @Component(dependencies = [
    Mediator::class,
    AppProvider::class,
    NetworkApi::class,
    AdsMoshiProvider::class])
  /**
   * A component that can supply the DeliveryFeatureDependencies contract by exposing the four
   * services it declares as dependencies.
   */
  interface DeliveryFeatureDependenciesComponent : DeliveryFeatureDependencies
}
