/*
 * Kotlin DSL helpers that create a model, let the caller configure it through its builder
 * interface, then add it to the controller.
 */
package by.zalrezo.userpofile.ui.profile.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.advertsCountViewHolder(modelInitializer: AdvertsCountViewHolderBuilder.() -> Unit) {
    val model = AdvertsCountViewHolder_()
    // Configuration runs before addTo, so the controller receives an already configured model.
    model.modelInitializer()
    model.addTo(this)
}

fun EpoxyController.advertsPlaceholderViewHolder(modelInitializer: AdvertsPlaceholderViewHolderBuilder.() -> Unit) {
    val model = AdvertsPlaceholderViewHolder_()
    model.modelInitializer()
    model.addTo(this)
}
