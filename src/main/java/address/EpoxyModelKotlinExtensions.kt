package address

import address.epoxy.models.AddressModelBuilder
import address.epoxy.models.AddressSearchModelBuilder
import address.epoxy.models.AddressSearchViewHolderModel
import address.epoxy.models.AddressViewHolderModel
import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new AddressSearchViewHolderModel, then adds it to this controller.
 */
inline fun EpoxyController.addressSearchViewHolderModel(modelInitializer: AddressSearchModelBuilder.() -> Unit) {
    AddressSearchViewHolderModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new AddressViewHolderModel, then adds it to this controller.
 */
inline fun EpoxyController.addressViewHolderModel(modelInitializer: AddressModelBuilder.() -> Unit) {
    AddressViewHolderModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
