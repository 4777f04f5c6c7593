/*
 * Kotlin DSL helper that builds a limits header model, applies the builder block and adds it to
 * the controller.
 */
package by.zalrezo.vas.limits.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.limitsHeader(modelInitializer: LimitsHeaderModelBuilder.() -> Unit) {
    LimitsHeaderModel_().apply { modelInitializer(this) }.addTo(this)
}
