/*
 * Renders a sent message with images as an Epoxy list item. After Epoxy sets item and listener,
 * bind builds mirrored corner radii. The holder then fills the shared gallery, applies the bubble
 * background, clips corners by location and picks a click action from the message status. Only
 * image visibility is reported to the listener.
 */
package app.messaging.ui2

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import androidx.core.content.ContextCompat as ContextResources
import app.messaging.ui.MessageCopyActions
import app.messaging.ui.MessageRetryActions
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.view.CornerRadiiProvider
import by.zalrezo.messaging.ui.conversation.view.MessageCornerRadiiMirrored
import by.zalrezo.re.ui.R as UiR

@EpoxyModelClass
abstract class OutgoingImagesModel : EpoxyModelWithHolder<OutgoingImagesModel.OutgoingImagesHolder>() {

    /**
     * Read by bind, onVisibilityChanged and the click lambdas, so it must be set first or lateinit
     * throws.
     */
    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent

    @EpoxyAttribute
    lateinit var listener: OutgoingImageListener

    override fun getDefaultLayout(): Int {
        return R.layout.mes_conversation_item_my_images
    }

    override fun bind(holder: OutgoingImagesHolder) {
        super.bind(holder)
        // Mirrored radii, with warningAvailable true only when the warning is non-null and not
        // blank.
        val cornerRadii = MessageCornerRadiiMirrored(warningAvailable = !item.data.warning.isNullOrBlank(), isWarning = false)
        holder.bindItem(item, listener, cornerRadii)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalViewHeight: Int,
        totalViewWidth: Int,
        holder: OutgoingImagesHolder
    ) {
        listener.onImagesVisible(item.images, percentVisibleHeight)
    }

    class OutgoingImagesHolder : MessageImagesViewHolder() {

        fun bindItem(
            item: ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent,
            listener: OutgoingImageListener,
            cornerRadiusProvider: CornerRadiiProvider
        ) {
            bindImages(item.images, item.data, item.isNotTop, listener)

            gallery.background = ContextResources.getDrawable(context, UiR.color.message_bubble)
            gallery.setClipRadius(cornerRadiusProvider.cornerRadii(item.location))

            // Click behavior follows the send status: a failed message can be retried and a
            // rejected one exposes its reason. Every other status clears the listener, so a
            // recycled holder keeps no stale action from an earlier item.
            when (item.data.status) {
                Message.Status.ERROR -> {
                    itemView.setOnClickListener { onRetryClick(listener, item, it) }
                }
                Message.Status.REJECTED -> {
                    itemView.setOnClickListener { onCopyClick(item, listener, it) }
                }
                else -> itemView.setOnClickListener(null)
            }
        }

        companion object {
            private fun onRetryClick(listener: OutgoingImageListener, item: ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent, view: View) {
                // Retry hands the whole message data to the listener.
                listener.onDataSelected(item.data)
            }

            private fun onCopyClick(item: ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent, listener: OutgoingImageListener, view: View) {
                // With no rejectReason, the click does nothing.
                item.data.rejectReason?.let { listener.onReject(it) }
            }
        }
    }

    interface OutgoingImageListener : MessageRetryActions, MessageListener, MessageCopyActions
}
