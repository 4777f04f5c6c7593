/*
 * Epoxy model for an incoming text message row: bind hands the item to its holder, which runs the
 * shared message binding and then sets colored bubble backgrounds shaped by the item's location.
 * Visibility changes go to the listener with the fraction of the row's height that is visible.
 */
package conversation.items

import app.messaging.ui.ImageClickListener
import messaging.bubbles.ColoredBubbleDrawable
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class IncomingMessageModel :
    EpoxyModelWithHolder<IncomingMessageModel.IncomingMessageHolder>() {
    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.LocatedMessageContent.TextContent

    /**
     * DoNotHash keeps the listener out of the model's equality, so a new listener instance alone
     * does not count as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: IncomingMessageListener

    override fun getDefaultLayout() = R.layout.mes_conversation_item_incoming_message

    override fun bind(holder: IncomingMessageHolder) {
        super.bind(holder)
        holder.bindIncomingContent(item)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalViewHeight: Int,
        totalViewWidth: Int,
        view: IncomingMessageHolder
    ) {
        listener.onItemVisibilityChanged(item, percentVisibleHeight)
    }

    class IncomingMessageHolder : BaseMessageHolder() {
        fun bindIncomingContent(item: ConversationItem.MessageContent.LocatedMessageContent.TextContent) {
            super.bindMessage(item.data)
            // Uses isNullOrBlank, so a blank warning that bindMessage still shows gets a bubble
            // drawn as if there were no warning.
            val hasWarning = !item.data.warning.isNullOrBlank()
            message.background = ColoredBubbleDrawable(
                context,
                location = item.location,
                warningAvailable = hasWarning
            )
            warning.background =
                ColoredBubbleDrawable(context, location = item.location, isWarning = true)
        }
    }

    interface IncomingMessageListener : ImageClickListener
}
