package delivery.addresspicker.di

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.data.DeliveryAddressesRepository

/**
 * What the delivery address picker graph (DaggerDeliveryAddressPickerComponent) reads from the app
 * graph.
 */
interface AddressPickerDependencies {
    fun deliveryAddressesRepository(): DeliveryAddressesRepository
    fun dispatcherProvider(): DispatcherProvider
}
