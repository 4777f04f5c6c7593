/*
 * Builds a DeliveryButtonModel_, runs the given initializer on it, then adds it to this
 * controller.
 */
package by.zalrezo.delivery.ui

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.deliveryButton(modelInitializer: DeliveryButtonModelBuilder.() -> Unit) {
    DeliveryButtonModel_()
            .apply { modelInitializer() }
            .addTo(this)
}
