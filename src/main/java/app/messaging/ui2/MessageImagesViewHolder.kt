/*
 * Binds a message's images, send time and delivery status into a reusable holder whose views are
 * found by id through bindViewById. bindImages sets up the date row and loads the gallery. It then
 * wires the gallery callbacks so that each reported position is mapped back to an image in the
 * same list and forwarded to the listener.
 */
package app.messaging.ui2

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import app.messaging.model.AttachmentItem
import app.messaging.model.MessageData
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.view.AttachmentsGalleryView
import by.zalrezo.messaging.ui.conversation.view.MessageStatusImageView

open class MessageImagesViewHolder : EditTextEpoxyHolder() {

    val gallery: AttachmentsGalleryView by bindViewById(R.id.images)
    val date: TextView by bindViewById(R.id.date)
    val statusAndDate: View by bindViewById(R.id.messageStatusAndDateContainer)
    internal val messageStatus: MessageStatusImageView by bindViewById(R.id.status)

    open fun bindImages(images: List<AttachmentItem.ImageItem>, message: MessageData, isShowDateAndStatus: Boolean, listener: MessageListener) {
        // GONE rather than INVISIBLE, so a hidden date row takes up no space.
        statusAndDate.visibility = if (isShowDateAndStatus) View.VISIBLE else View.GONE
        date.text = message.time
        messageStatus.updateStatus(message.localId, message.status)
        statusAndDate.setBackgroundResource(R.drawable.mes_bg_attachment_date_status)
        gallery.apply {
            setUp(images)
            // Positions index the same list passed to setUp, so they must stay within the bounds
            // of images.
            setOnRemoveImageListener { position -> listener.onAttachmentSent(images[position], message) }
            setOnDownloadClickListener { position -> listener.onAttachmentRemoved(images[position]) }
            setOnImageClickListener { position ->
                listener.onImageSelected(images, images[position], message)
            }
        }
    }
}
