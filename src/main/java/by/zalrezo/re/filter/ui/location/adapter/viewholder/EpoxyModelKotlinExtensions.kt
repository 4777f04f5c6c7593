/*
 * Builder-style helpers for buildModels: each one creates its model, runs the caller's initializer
 * block on it and adds it to the receiving controller.
 */
package by.zalrezo.re.filter.ui.location.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.chooseAllViewholder(modelInitializer: ChooseAllViewholderBuilder.() -> Unit) {
  ChooseAllViewholder_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.locationEntityViewHolder(modelInitializer: LocationEntityViewHolderBuilder.() -> Unit) {
  LocationEntityViewHolder_().apply { modelInitializer() }.addTo(this)
}
