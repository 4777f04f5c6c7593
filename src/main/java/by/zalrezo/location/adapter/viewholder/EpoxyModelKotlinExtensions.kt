/*
 * Builds a generated LocationEntityViewHolder_ model, runs the given initializer on it and adds it
 * to this controller.
 */
package by.zalrezo.location.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.locationEntityViewHolder(modelInitializer: LocationEntityViewHolderBuilder.() -> Unit) {
    LocationEntityViewHolder_().apply { modelInitializer() }.addTo(this)
}
