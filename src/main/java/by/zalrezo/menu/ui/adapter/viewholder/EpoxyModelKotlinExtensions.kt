/*
 * Kotlin DSL helpers for Epoxy controllers, one per menu model class. Each helper creates a new
 * instance of the model's underscore class, runs the caller's lambda on it through its builder
 * interface to set the id and attributes, and then adds the configured model to the receiving
 * controller, so models appear in call order.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.loginHeaderViewHolder(modelInitializer: LoginHeaderViewHolderBuilder.() -> Unit) {
    // Configuration must finish inside the lambda, since the model is added as soon as the lambda
    // returns.
    LoginHeaderViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.optionItemViewHolder(modelInitializer: OptionItemViewHolderBuilder.() -> Unit) {
    OptionItemViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.profileViewHolder(modelInitializer: ProfileViewHolderBuilder.() -> Unit) {
    ProfileViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.promoBlocksViewHolder(modelInitializer: PromoBlocksViewHolderBuilder.() -> Unit) {
    PromoBlocksViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.promoViewHolder(modelInitializer: PromoViewHolderBuilder.() -> Unit) {
    PromoViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.walletItemViewHolder(modelInitializer: WalletItemViewHolderBuilder.() -> Unit) {
    WalletItemViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.promoPlaceholderViewHolder(modelInitializer: PromoPlaceholderViewHolderBuilder.() -> Unit) {
    PromoPlaceholderViewHolder_().apply { modelInitializer() }.addTo(this)
}
