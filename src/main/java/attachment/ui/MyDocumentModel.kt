/*
 * Epoxy model for a document item of positioned message content. It follows the same path as the
 * incoming model: the attributes are set, bind passes them to MyDocumentHolder, and the shared
 * document binding runs. The difference is that the holder then draws a MessageBubbleDrawable from
 * the item's location.
 */
package attachment.ui

import messaging.bubbles.MessageBubbleDrawable
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class MyDocumentModel : EpoxyModelWithHolder<MyDocumentModel.MyDocumentHolder>() {

    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.PositionedMessageContent.PositionedDocumentContent
    @EpoxyAttribute
    lateinit var listener: MyDocumentListener

    override fun getDefaultLayout() = R.layout.mes_conversation_item_my_document

    override fun bind(holder: MyDocumentHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    override fun onVisibilityChanged(percentH: Float, percentW: Float, height: Int, width: Int, holder: MyDocumentHolder) {
        // Only the document's visibility is reported here, not the conversation item's. Under the
        // default listener method, a percentH of 0.5 calls onDocumentVisible.
        listener.onDocumentVisibilityChanged(item.document, percentH)
    }

    class MyDocumentHolder : AttachmentDocumentHolder() {

        fun bindItem(
            item: ConversationItem.MessageContent.PositionedMessageContent.PositionedDocumentContent,
            listener: MyDocumentListener
        ) {
            super.bindDocument(
                item.document,
                item.data,
                item.firstDocumentInMessage,
                item.showDateAndStatus,
                listener
            )
            // Applied after the shared binding on every bind, so a reused holder always gets the
            // bubble shape for this item's location.
            documentView.setBackground(MessageBubbleDrawable(context, item.location))
        }
    }

    interface MyDocumentListener : AttachmentListener
}
