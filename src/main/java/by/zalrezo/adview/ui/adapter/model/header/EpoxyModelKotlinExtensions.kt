/*
 * Lets a controller configure an AVHeaderModel_ through its builder lambda and add it.
 */
package by.zalrezo.adview.ui.adapter.model.header

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.aVHeader(modelInitializer: AVHeaderModelBuilder.() -> Unit) {
    AVHeaderModel_().apply { modelInitializer() }.addTo(this)
}
