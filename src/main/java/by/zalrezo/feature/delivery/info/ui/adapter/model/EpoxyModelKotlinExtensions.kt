/*
 * Lets a controller build, configure and add a NumberedInfoModel_ in a single DSL call inside
 * buildModels.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

@Suppress("UNCHECKED_CAST")
fun EpoxyController.numberedInfo(modelInitializer: NumberedInfoModelBuilder.() -> Unit) {
    NumberedInfoModel_().apply(modelInitializer).addTo(this)
}
