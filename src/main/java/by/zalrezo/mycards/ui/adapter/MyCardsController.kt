/*
 * Builds the Epoxy list for the cards screen: an optional promo header first, then one model per
 * item in list order, with the model type chosen by the item's subtype. Callers pass the data
 * through setup, which stores it in the two public fields and asks Epoxy to rebuild, and
 * buildModels later reads those fields. The listener given at construction goes to the promo, ad
 * and tip models.
 */
package by.zalrezo.mycards.ui.adapter

import carditems.MyCardsItem
import cardmodels.HeaderModel
import cardmodels.TitleModel
import com.airbnb.epoxy.EpoxyController

class MyCardsController constructor(
    private val listener: MyCardsListener
) : EpoxyController() {
    var items: List<MyCardsItem> = emptyList()
    /**
     * Read only in buildModels, so a change shows after the next rebuild.
     */
    var showMfaPromoHeader: Boolean = false

    override fun buildModels() {
        if (showMfaPromoHeader) {
            MfaPromoHeaderModel().also {
                it.id("mfa_promo")
                it.listener(listener)
            }.addTo(this)
        }

        items.forEach {
            when (it) {
                is MyCardsItem.Ad -> {
                    AdCardModel().also { card ->
                        card.id(it.data())
                        card.listener(listener)
                        card.setItem(it)
                    }.addTo(this)
                }
                is MyCardsItem.Tip -> {
                    TipModel().also { tip ->
                        tip.id("tip_${it.hashCode()}")
                        tip.listener(listener)
                        tip.setTip(it)
                    }.addTo(this)
                }
                is MyCardsItem.Title -> {
                    TitleModel().also { title ->
                        title.id("title")
                        title.setTitle(it)
                    }.addTo(this)
                }
                MyCardsItem.Header -> {
                    HeaderModel().also { header ->
                        header.id("header")
                    }.addTo(this)
                }
            }
        }
    }

    /**
     * Both fields are set before the single rebuild request, so one pass sees both values.
     * Assigning the fields directly does not trigger a rebuild.
     */
    fun setup(items: List<MyCardsItem>, showMfaPromoHeader: Boolean) {
        this.items = items
        this.showMfaPromoHeader = showMfaPromoHeader
        requestModelBuild()
    }

    /**
     * One object covers the ad, header and card callbacks, so a single listener serves every model
     * that takes one.
     */
    interface MyCardsListener : AdCardListener.Actions, TextHeaderModel.Listener, CardListener.Callbacks
}
