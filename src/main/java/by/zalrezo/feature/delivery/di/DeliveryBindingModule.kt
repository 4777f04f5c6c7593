/*
 * Registers each of the three delivery view models in the ViewModel map, keyed by its class. The
 * instances themselves come from the @Provides methods in DeliveryInfoModule and
 * DeliveryOrdersModule, and the map feeds the factory built in DeliveryFeatureModule.
 */
package by.zalrezo.feature.delivery.di

import androidx.lifecycle.ViewModel

import by.zalrezo.feature.delivery.info.ui.DeliveryInfoVM
import by.zalrezo.feature.delivery.orders.SharedOrdersVM
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DeliveryBindingModule {
  @Binds
  @IntoMap
  @ViewModelKey(MyOrdersVM::class)
  abstract fun bindsMyOrdersVM(myOrdersVM: MyOrdersVM): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(DeliveryInfoVM::class)
  abstract fun bindsDeliveryInfoVM(deliveryVM: DeliveryInfoVM): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SharedOrdersVM::class)
  abstract fun bindsSharedOrdersVM(sharedOrdersVM: SharedOrdersVM): ViewModel
}
