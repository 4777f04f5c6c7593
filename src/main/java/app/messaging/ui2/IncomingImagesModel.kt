/*
 * Renders a received message with images as an Epoxy list item. Epoxy sets item and listener, then
 * bind builds corner radii from the message's warning and hands everything to the holder. The
 * holder fills the shared image gallery, applies the surface background and clips corners by the
 * item's location. Each visibility change is reported to the listener twice: once for the images
 * and once for the whole item.
 */
package app.messaging.ui2

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import androidx.core.content.ContextCompat as ContextResources
import app.messaging.ui.ImageClickListener
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.view.CornerRadiiProvider
import by.zalrezo.messaging.ui.conversation.view.MessageCornerRadii
import by.zalrezo.re.ui.R as UiR

@EpoxyModelClass
abstract class IncomingImagesModel : EpoxyModelWithHolder<IncomingImagesModel.IncomingImagesHolder>() {

    /**
     * Must be set before bind or onVisibilityChanged runs, since both read it and lateinit throws
     * otherwise.
     */
    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.LocatedMessageContent.ImagesContent

    @EpoxyAttribute
    lateinit var listener: IncomingImageListener

    override fun getDefaultLayout(): Int {
        return R.layout.mes_conversation_item_incoming_images
    }

    override fun bind(holder: IncomingImagesHolder) {
        super.bind(holder)
        // Radii depend only on whether a warning exists; a null, empty or whitespace warning gives
        // warningAvailable false.
        val cornerRadii = MessageCornerRadii(warningAvailable = !item.data.warning.isNullOrBlank(), isWarning = false)
        holder.bindItem(item, listener, cornerRadii)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalViewHeight: Int,
        totalViewWidth: Int,
        holder: IncomingImagesHolder
    ) {
        listener.onImagesVisible(item.images, percentVisibleHeight)
        listener.onItemVisibilityChanged(item, percentVisibleHeight)
    }

    class IncomingImagesHolder : MessageImagesViewHolder() {

        fun bindItem(
            item: ConversationItem.MessageContent.LocatedMessageContent.ImagesContent,
            listener: IncomingImageListener,
            cornerRadiusProvider: CornerRadiiProvider
        ) {
            // isNotTop doubles as the flag that shows or hides the date and status row.
            bindImages(item.images, item.data, item.isNotTop, listener)
            gallery.background = ContextResources.getDrawable(context, UiR.color.secondary_surface)
            gallery.setClipRadius(cornerRadiusProvider.cornerRadii(item.location))
        }
    }

    interface IncomingImageListener : MessageListener, ImageClickListener
}
