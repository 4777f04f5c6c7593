package by.zalrezo.solranor.ui.location.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

// Extension(s) to support Kotlin DSL init
inline fun EpoxyController.locationEntityViewHolder(modelInitializer: LocationEntityViewHolderBuilder.() -> Unit) {
    // The generated model subclass is built, configured by the caller's block, and added to this
    // controller in one step.
    LocationEntityViewHolder_().apply(modelInitializer).addTo(this)
}
