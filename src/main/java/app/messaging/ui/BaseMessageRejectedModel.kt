/*
 * Epoxy model for a rejected-message row. Bind passes the item and listener to the holder, which
 * puts the rejected-send string from resources into the messageError view and makes the whole row
 * clickable. A click forwards the item's reject reason to the listener's onReject, inherited from
 * MessageCopyActions.
 */
package app.messaging.ui

import android.widget.TextView
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

@EpoxyModelClass
abstract class BaseMessageRejectedModel : EpoxyModelWithHolder<BaseMessageRejectedModel.RejectedHolder>() {

    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.ErrorContent.RejectedMessageError

    @EpoxyAttribute
    lateinit var listener: RejectedListener

    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_send_message_rejected_error

    override fun bind(holder: RejectedHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    class RejectedHolder : EditTextEpoxyHolder() {

        fun bindItem(
            item: ConversationItem.MessageContent.ErrorContent.RejectedMessageError,
            listener: RejectedListener
        ) {
            // The text is set on every bind, so a recycled view never keeps another row's error
            // text.
            itemView.findViewById<TextView>(R.id.messageError).text =
                itemView.context.getText(by.zalrezo.resources.R.string.mes_conversation_error_send_rejected)
            itemView.setOnClickListener {
                // With a null rejectReason the click does nothing, so onReject only ever gets a
                // non-null string.
                item.data.rejectReason?.let { reason ->
                    listener.onReject(reason)
                }
            }
        }
    }

    interface RejectedListener : MessageCopyActions
}
