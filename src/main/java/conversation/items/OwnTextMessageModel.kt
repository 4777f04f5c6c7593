/*
 * Epoxy model for the user's own text message row. bind passes the item and listener to the
 * holder, which runs the shared message binding, wires tap and long-press handlers by delivery
 * status and sets own-style bubble backgrounds and text colors. The handlers sit in the holder's
 * companion and only forward the item's data to the listener. Each lambda captures the item and
 * listener of the bind that created it.
 */
package conversation.items

import android.view.View
import app.messaging.model.MessageData
import app.messaging.ui.MessageActions
import app.messaging.ui.MessageCopyActions
import app.messaging.ui.MessageRetryActions
import messaging.bubbles.MessageBubbleDrawable
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class OwnTextMessageModel : EpoxyModelWithHolder<OwnTextMessageModel.OwnTextMessageHolder>() {
    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent

    /**
     * Excluded from hashing, so swapping the listener does not make Epoxy treat the row as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: OwnTextMessageListener

    override fun getDefaultLayout() = R.layout.mes_conversation_item_my_text

    override fun bind(holder: OwnTextMessageHolder) {
        super.bind(holder)
        holder.bindOwnContent(item, listener)
    }

    class OwnTextMessageHolder : BaseMessageHolder() {
        fun bindOwnContent(
            item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent,
            listener: OwnTextMessageListener
        ) {
            super.bindMessage(item.data)

            // Every branch sets both the click and the long-click listener, to a handler or to
            // null, so a reused row never keeps handlers from a message with another status.
            when (item.data.status) {
                Message.Status.ERROR -> {
                    // A failed message retries on tap. It has no long-click action.
                    itemView.setOnClickListener { view -> onErrorClick(listener, item, view) }
                    itemView.setOnLongClickListener(null)
                }
                // A rejected message shows its reason on tap and, like a sent one, opens its
                // actions on long press.
                Message.Status.REJECTED -> {
                    itemView.setOnClickListener { view -> onRejectedClick(item, listener, view) }
                    itemView.setOnLongClickListener { view ->
                        onRejectedLongClick(
                            listener,
                            item,
                            view
                        )
                    }
                }
                else -> {
                    // Any other status ignores taps; only a long press reacts.
                    itemView.setOnClickListener(null)
                    itemView.setOnLongClickListener { view -> onSentLongClick(listener, item, view) }
                }
            }

            // A blank warning counts as none here, so the bubble is drawn without the warning
            // variant.
            val hasWarning = !item.data.warning.isNullOrBlank()
            message.background = MessageBubbleDrawable(
                context,
                location = item.location,
                warningAvailable = hasWarning
            )
            message.setTextColors(R.color.mes_own_message_text, R.color.mes_own_message_time)
            warning.background =
                MessageBubbleDrawable(context, location = item.location, isWarning = true)
        }

        companion object {
            private fun onRejectedLongClick(
                listener: OwnTextMessageListener,
                item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent,
                view: View
            ): Boolean {
                listener.onMessageLongClick(item.data)
                // Returning true consumes the long press, so no regular click follows it.
                return true
            }

            private fun onSentLongClick(
                listener: OwnTextMessageListener,
                item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent,
                view: View
            ): Boolean {
                listener.onMessageLongClick(item.data)
                return true
            }

            private fun onErrorClick(
                listener: OwnTextMessageListener,
                item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent,
                view: View
            ) {
                listener.onDataSelected(item.data)
            }

            private fun onRejectedClick(
                item: ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent,
                listener: OwnTextMessageListener,
                view: View
            ) {
                // With no reject reason the tap does nothing.
                item.data.rejectReason?.let {
                    listener.onReject(it)
                }
            }
        }
    }

    /**
     * The callbacks the handlers above use, such as onDataSelected and onReject, come from the
     * three action interfaces.
     */
    interface OwnTextMessageListener : MessageRetryActions, MessageActions, MessageCopyActions {
        /** A long press on an own message (sent, pending or rejected) opens its actions. */
        fun onMessageLongClick(data: MessageData)
    }
}
