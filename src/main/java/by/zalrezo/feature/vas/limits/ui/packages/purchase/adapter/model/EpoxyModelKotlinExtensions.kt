/*
 * DSL helpers for EpoxyController. Each one creates a generated header model, applies the caller's
 * builder block to it, and adds it to this controller.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.categoryChooserHeader(modelInitializer: CategoryChooserHeaderModelBuilder.() -> Unit) {
    // also runs the initializer before addTo, so the settings are in place when the model is
    // added.
    CategoryChooserHeaderModel_().also(modelInitializer).addTo(this)
}

inline fun EpoxyController.limitsChooserHeader(modelInitializer: LimitsChooserHeaderModelBuilder.() -> Unit) {
    LimitsChooserHeaderModel_().also(modelInitializer).addTo(this)
}
