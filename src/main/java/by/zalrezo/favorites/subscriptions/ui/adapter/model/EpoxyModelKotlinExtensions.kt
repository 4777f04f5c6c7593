/*
 * Lets an EpoxyController add each of the four row models through a builder block. Each function
 * makes the concrete underscore-suffixed model, applies the block to set its attributes, then adds
 * the model to the receiving controller.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.advertsViewHolder(modelInitializer: AdvertsViewHolderBuilder.() -> Unit) {
    AdvertsViewHolder_().also(modelInitializer).addTo(this)
}

fun EpoxyController.profileActionViewHolder(modelInitializer: ProfileActionViewHolderBuilder.() -> Unit) {
    ProfileActionViewHolder_().also(modelInitializer).addTo(this)
}

fun EpoxyController.usersCountViewHolder(modelInitializer: UsersCountViewHolderBuilder.() -> Unit) {
    UsersCountViewHolder_().also(modelInitializer).addTo(this)
}

fun EpoxyController.dividerViewHolder(modelInitializer: DividerViewHolderBuilder.() -> Unit) {
    DividerViewHolder_().also(modelInitializer).addTo(this)
}
