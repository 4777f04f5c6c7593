/*
 * Epoxy controller extensions that let model-building code declare each of the three user card
 * models inline.
 */
package by.zalrezo.usercard.design.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.userCardGeneralViewHolder(modelInitializer: UserCardGeneralViewHolderBuilder.() -> Unit) {
    // The model is configured first, then addTo registers the fully set-up model with this
    // controller.
    UserCardGeneralViewHolder_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.userCardSimpleViewHolder(modelInitializer: UserCardSimpleViewHolderBuilder.() -> Unit) {
    UserCardSimpleViewHolder_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.userCardViewHolder(modelInitializer: UserCardViewHolderBuilder.() -> Unit) {
    UserCardViewHolder_().apply(modelInitializer).addTo(this)
}
