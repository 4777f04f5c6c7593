/*
 * Epoxy model for a date row in a conversation, drawn from its own layout.
 */
package app.epoxy

import android.view.View
import android.widget.TextView
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import app.epoxy.base.EditTextEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DateSeparatorModel : EpoxyModelWithHolder<DateSeparatorModel.DateSeparatorHolder>() {
    /**
     * Must be set before bind runs, since reading an unset lateinit property throws.
     */
    lateinit var item: ConversationItem.DateItem

    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_date

    /**
     * Calls super first, then passes the stored date item to the holder.
     */
    override fun bind(holder: DateSeparatorHolder) {
        super.bind(holder)
        holder.bindDate(item)
    }

    class DateSeparatorHolder : EditTextEpoxyHolder() {
        private val text: TextView by bindViewById(R.id.date)

        fun bindDate(item: ConversationItem.DateItem) {
            // Visibility is set on every bind, so the row shows whatever state a reused view held
            // before.
            itemView.visibility = View.VISIBLE
            text.text = item.text
        }
    }
}
