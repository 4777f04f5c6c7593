/*
 * Epoxy model for a failed-to-send message row. Epoxy sets item and listener before bind; reading
 * either lateinit earlier throws. Bind hands both to the holder, which makes the whole row
 * clickable. A click passes the failed item's MessageData to onDataSelected.
 */
package app.messaging.ui

import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

@EpoxyModelClass
abstract class BaseMessageErrorModel : EpoxyModelWithHolder<BaseMessageErrorModel.ErrorHolder>() {

    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.ErrorContent.SendMessageError

    @EpoxyAttribute
    lateinit var listener: ErrorListener

    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_send_message_error

    override fun bind(holder: ErrorHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    class ErrorHolder : EditTextEpoxyHolder() {

        /**
         * The listener is replaced on each bind, so a recycled row always reports the data of the
         * item it currently shows.
         */
        fun bindItem(item: ConversationItem.MessageContent.ErrorContent.SendMessageError, listener: ErrorListener) {
            itemView.setOnClickListener { listener.onDataSelected(item.data) }
        }
    }

    interface ErrorListener : MessageRetryActions
}
