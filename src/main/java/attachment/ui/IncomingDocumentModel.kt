/*
 * Epoxy model for a document attachment drawn inside a ColoredBubbleDrawable. Epoxy fills item and
 * listener before bind, and bind hands both to IncomingDocumentHolder. The holder reuses the
 * shared document binding, then sets a background built from the item's location. Each visibility
 * change is reported twice: once for the document and once for the whole conversation item.
 */
package attachment.ui

import app.messaging.ui.ImageClickListener
import messaging.bubbles.ColoredBubbleDrawable
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class IncomingDocumentModel : EpoxyModelWithHolder<IncomingDocumentModel.IncomingDocumentHolder>() {

    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.LocatedMessageContent.DocumentContent
    @EpoxyAttribute
    lateinit var listener: IncomingDocumentListener

    override fun getDefaultLayout() = R.layout.mes_conversation_item_incoming_document

    override fun bind(holder: IncomingDocumentHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    /**
     * Only the vertical fraction percentH is passed on. With the default
     * onDocumentVisibilityChanged, 0.25 calls onDocumentVisible and 0.1 does not, because the
     * threshold is 0.2.
     */
    override fun onVisibilityChanged(percentH: Float, percentW: Float, height: Int, width: Int, holder: IncomingDocumentHolder) {
        listener.onDocumentVisibilityChanged(item.document, percentH)
        listener.onItemVisibilityChanged(item, percentH)
    }

    class IncomingDocumentHolder : AttachmentDocumentHolder() {

        fun bindItem(
            item: ConversationItem.MessageContent.LocatedMessageContent.DocumentContent,
            listener: IncomingDocumentListener
        ) {
            super.bindDocument(
                item.document,
                item.data,
                item.firstDocumentInMessage,
                item.showDateAndStatus,
                listener
            )
            // The background is set after bindDocument and rebuilt on every bind, so it follows
            // the current item's location.
            documentView.setBackground(ColoredBubbleDrawable(context, item.location))
        }
    }

    interface IncomingDocumentListener : AttachmentListener, ImageClickListener
}
