/*
 * Turns each CardData in items into one CardItemModel for an Epoxy list, scheduling a rebuild
 * whenever items is reassigned.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payCard.adapter

import com.airbnb.epoxy.EpoxyController
import cards.CardData

class CardsController(private val listener: BaseCardItemModel.CardsListener) : EpoxyController() {

    var items: List<CardData> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        for (item in items) {
            val cardItemModel = CardItemModel()
            // The card's own id becomes the Epoxy model id, which Epoxy uses to match models
            // across rebuilds.
            cardItemModel.id(item.id)
            cardItemModel.listener(listener)
            cardItemModel.card(item)
            add(cardItemModel)
        }
    }
}
