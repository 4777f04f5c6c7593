/*
 * Adds an adManagement { } builder that creates, configures and registers an AdManagementModel_ in
 * one call.
 */
package by.zalrezo.adview.ui.action.adapter.model

import com.airbnb.epoxy.EpoxyController

/**
 * DSL-style extension function for generated [AdManagementModel].
 */
inline fun EpoxyController.adManagement(modelInitializer: AdManagementModelBuilder.() -> Unit) {
    // apply runs the caller's setters before addTo hands the model to this controller.
    AdManagementModel_()
        .apply(modelInitializer)
        .addTo(this)
}
