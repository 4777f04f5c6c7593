/*
 * Adds Epoxy controller builders that create a delivery FAQ or order model, let the caller
 * configure it through its builder, then add it to the controller.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

public fun EpoxyController.deliveryFaq(modelInitializer: DeliveryFaqModelBuilder.() -> Unit) {
    val model = DeliveryFaqModel_()
    model.modelInitializer()
    model.addTo(this)
}

public fun EpoxyController.deliveryOrder(modelInitializer: DeliveryOrderModelBuilder.() -> Unit) {
    val model = DeliveryOrderModel_()
    model.modelInitializer()
    model.addTo(this)
}
