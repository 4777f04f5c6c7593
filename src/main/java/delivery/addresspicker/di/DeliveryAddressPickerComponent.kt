package delivery.addresspicker.di

import androidx.lifecycle.ViewModelProvider
import dagger.Component

/**
 * Graph of the delivery address picker: builds the picker's view model from the repository and
 * dispatchers of AddressPickerDependencies.
 */
@Component(
    dependencies = [AddressPickerDependencies::class],
    modules = [DeliveryAddressPickerModule::class]
)
abstract class DeliveryAddressPickerComponent {

    abstract fun viewModelFactory(): ViewModelProvider.Factory

    interface Builder {
        fun build(dependencies: AddressPickerDependencies): DeliveryAddressPickerComponent
    }
}
