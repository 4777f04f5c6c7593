/*
 * Binds one document attachment into an AttachmentDocumentView and gives the row a click action
 * that depends on the attachment's status. bindDocument is the entry point. It runs bindLayout
 * first, which sets the top padding, the document data and whether status and date show. It then
 * runs bindClickListener, which swaps the item view's click handler. The incoming and outgoing
 * holders call bindDocument and then apply their own bubble background.
 */
package attachment.ui

import app.epoxy.base.EditTextEpoxyHolder
import app.messaging.model.AttachmentItem
import app.messaging.model.MessageData
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.view.AttachmentDocumentView
import by.zalrezo.messaging.ui.conversation.view.AttachmentStatusView

open class AttachmentDocumentHolder : EditTextEpoxyHolder() {
    val documentView: AttachmentDocumentView by bindViewById(R.id.document)

    open fun bindDocument(
        document: AttachmentItem.DocumentItem,
        message: MessageData,
        isFirstDocumentInMessage: Boolean,
        isShowDateAndStatus: Boolean,
        listener: AttachmentListener

    ) {
        bindLayout(document, message, isFirstDocumentInMessage, isShowDateAndStatus)
        bindClickListener(document, message, listener)

    }

    fun bindLayout(
        document: AttachmentItem.DocumentItem,
        message: MessageData,
        isFirstDocumentInMessage: Boolean,
        isShowDateAndStatus: Boolean
    ) {
        with(documentView) {
            val valueForTop =
                if (isFirstDocumentInMessage) DEFAULT_PADDING * 2 else DEFAULT_PADDING
            setPadding(paddingLeft, Android.dpToPxInt(valueForTop), paddingRight, paddingBottom)
            bindData(
                document.downloadUrl,
                document.description,
                document.status,
                message
            )
            setStatusAndDateVisible(isShowDateAndStatus)
        }
    }

    fun bindClickListener(document: AttachmentItem.DocumentItem, message: MessageData, listener: AttachmentListener) {
        // Every branch sets a handler, clearing it with null in the else case. Without that, a
        // recycled holder would keep the click action from the item it showed before.
        when (document.status) {
            AttachmentStatusView.Status.DOWNLOAD -> {
                itemView.setOnClickListener {
                    listener.onAttachmentRemoved(document)
                }
            }
            AttachmentStatusView.Status.PROGRESS -> {
                itemView.setOnClickListener {
                    listener.onAttachmentSent(document, message)
                }
            }
            AttachmentStatusView.Status.DOWNLOADED -> {
                itemView.setOnClickListener {
                    listener.openDocument(document)
                }
            }
            else -> {
                itemView.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * In dp, and doubled for the first document of a message.
         */
        private const val DEFAULT_PADDING = 8
    }
}
