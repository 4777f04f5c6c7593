/*
 * Creates the generated card model, configures it in the block and adds it to this controller.
 */
package by.zalrezo.mycards.ui.adapter

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.cardViewHolder(modelInitializer: CardViewHolderBuilder.() -> Unit) {
    CardViewHolder_().apply(modelInitializer).addTo(this)
}
