/*
 * Builds the Epoxy list for the pay-by-card screen, one model per item in list order, chosen by
 * the item's subtype. Only the promo model receives the listener.
 */
package by.zalrezo.mycards.ui.adapter

import carditems.PayByCardItem
import app.models2.ImagesModel
import cardmodels.PayCardModel
import com.airbnb.epoxy.EpoxyController

class PayByCardController constructor(private val listener: PayByCardListener) : EpoxyController() {
    var items: List<PayByCardItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is PayByCardItem.Promo -> {
                    PromoModel().id("promo")
                        .listener(listener)
                        .setPromo(item)
                        .addTo(this)
                }
                is PayByCardItem.Card -> {
                    // The card's id is taken from the item's hashCode, while the promo and images
                    // ids are fixed strings.
                    PayCardModel().id(item.hashCode())
                        .setCard(item)
                        .addTo(this)
                }
                is PayByCardItem.Images -> {
                    ImagesModel().id("images")
                        .addTo(this)
                }
            }
        }
    }
    interface PayByCardListener : PayByCardPromo.CardActions
}
