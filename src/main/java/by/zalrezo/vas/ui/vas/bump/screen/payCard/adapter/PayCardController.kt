/*
 * Maps each PayCardItem in items to its matching Epoxy model and adds the models in list order.
 * Assigning items schedules a rebuild. The payment, cards, card, info and tip models all share one
 * PayCardListener, so that listener must implement each of their listener interfaces. The pay
 * button and divider models get no listener, and items of any other kind add nothing.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payCard.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import app.epoxy.models.DividerModel
import paybutton.PayButtonModel
import paycard.PayCardItem
import by.zalrezo.core.android.utils.Android

class PayCardController(
    private val context: Context,
    private val listener: PayCardListener
) : EpoxyController() {

    var items: List<PayCardItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        for (item in items) {
            if (item is PayCardItem.PayCardItemPayment) {
                val paySelectionModel = PayModel()
                // This and the other fixed ids allow at most one item of each kind per list; card
                // rows use their own item id instead.
                paySelectionModel.id("pay_card")
                paySelectionModel.payment(item)
                paySelectionModel.listener(listener)
                add(paySelectionModel)
            } else if (item is PayCardItem.PayCardItemCards) {
                val cardsModels = CardsModel()
                cardsModels.id("cards")
                cardsModels.cards(item.cards)
                cardsModels.listener(listener)
                add(cardsModels)

            } else if (item is PayCardItem.PayCardItemCard) {
                val cardModel = CardModel()
                cardModel.id(item.id)
                cardModel.card(item)
                cardModel.listener(listener)
                add(cardModel)
            } else if (item is PayCardItem.PayCardItemInfo) {
                val infoModel = InfoModel()
                infoModel.id("info")
                infoModel.info(item)
                infoModel.listener(listener)
                add(infoModel)
            } else if (item == PayCardItem.PayCardItemTip) {
                val tipModel = TipModel()
                tipModel.id("tip")
                tipModel.listener(listener)
                add(tipModel)
            } else if (item is PayCardItem.PayCardItemToPay) {
                val toPayModel = PayButtonModel()
                toPayModel.id("toPay")
                toPayModel.amount(item.amount)
                add(toPayModel)
            } else if (item == PayCardItem.PayCardItemDivider) {
                val divider = DividerModel()
                divider.id("divider")
                divider.width(-1)
                // Height and margins are given in dp and converted to pixels, so the divider is 1
                // dp tall, with 8 dp above and below and 16 dp on each side.
                divider.height(Android.dpToPxInt(1))
                divider.marginTop(Android.dpToPxInt(8))
                divider.marginBottom(Android.dpToPxInt(8))
                divider.marginStart(Android.dpToPxInt(16))
                divider.marginEnd(Android.dpToPxInt(16))
                divider.background(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
                add(divider)
            }

        }

    }

    /**
     * One interface combining every model listener, so the controller can pass the same object to
     * all of them.
     */
    interface PayCardListener : BaseCardItemModel.CardsListener, BasePayModel.Listener, BaseCardsModel.Listener,
        BaseCardModel.Listener, BaseInfoModel.Listener
}
