/*
 * Epoxy model for one saved-card row. Epoxy calls bind with a holder, and bind passes on the card
 * and listener set on the model. Both lateinit fields must be set before bind runs, or bind
 * throws. The holder shows one of two expiration labels, formats the number, sets the brand icon
 * and reports delete taps by card id.
 */
package by.zalrezo.mycards.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.mycards.R
import by.zalrezo.mycards.ui.data.MyCardItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CardViewHolder : EpoxyModelWithHolder<CardViewHolder.ViewHolder>() {

    lateinit var card: MyCardItem
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(card, listener)
    }

    override fun getDefaultLayout() = R.layout.mycards_view_card

    class ViewHolder : BaseEpoxyHolder() {

        private val type: ImageView by bindView(R.id.type)
        private val number: TextView by bindView(R.id.number)
        private val expired: TextView by bindView(R.id.expired)
        private val notExpired: TextView by bindView(R.id.notExpired)
        private val delete: ImageView by bindView(R.id.delete)

        fun bind(cardItem: MyCardItem, listener: Listener) {
            // The click listener is set again on every bind, so a recycled row reports the id of
            // its current card.
            delete.setOnClickListener { listener.onCardDelete(cardItem.id) }
            // Both labels are toggled on each bind, so a row reused from an expired card never
            // keeps a stale label.
            if (cardItem.isExpired) {
                expired.text = context.getString(R.string.mycards_card_expiration_data_expired, cardItem.expiration)
                expired.visibility = View.VISIBLE
                notExpired.visibility = View.GONE
            } else {
                notExpired.text = context.getString(R.string.mycards_card_expiration_data, cardItem.expiration)
                notExpired.visibility = View.VISIBLE
                expired.visibility = View.GONE
            }
            // brand is a string resource id, used as a format string that takes the number as its
            // argument.
            number.text = context.getString(cardItem.brand, cardItem.number)
            type.setImageResource(cardItem.icon)
        }
    }

    interface Listener {
        fun onCardDelete(cardId: String)
    }

}
