/*
 * Kotlin helpers that create an Epoxy-generated model, let the lambda set its attributes through
 * the generated builder interface, and add the model to the receiving controller in one call.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.errorViewHolder(modelInitializer: ErrorViewHolderBuilder.() -> Unit) {
  ErrorViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.savedSearchItemViewHolder(modelInitializer: SavedSearchItemViewHolderBuilder.() -> Unit) {
  SavedSearchItemViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.progressViewHolder(modelInitializer: ProgressViewHolderBuilder.() -> Unit) {
  ProgressViewHolder_().apply { modelInitializer() }.addTo(this)
}
