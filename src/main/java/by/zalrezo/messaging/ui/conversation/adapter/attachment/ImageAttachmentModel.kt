/*
 * Shows one image attachment as a rounded, center-cropped thumbnail. Epoxy sets image and
 * listener, and bind hands them to ImageHolder. The holder wires the delete and image clicks to
 * the listener and starts a load from the attachment's uri into the thumbnail view.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment

import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes
import app.messaging.model.DataResult
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.ZalrezoImageLoader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop

@EpoxyModelClass
abstract class ImageAttachmentModel : EpoxyModelWithHolder<ImageAttachmentModel.ImageHolder>() {

    @EpoxyAttribute
    lateinit var image: DataResult.Image

    /**
     * DoNotHash leaves the listener out of the diff, so only a changed image makes Epoxy rebind
     * the view.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: ImageListener

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_attachment_preview_image

    override fun bind(holder: ImageHolder) {
        super.bind(holder)
        holder.bindImage(image, listener)
    }

    class ImageHolder : EditTextEpoxyHolder() {

        private val image: ImageView by bindViewById(R.id.image)
        private val delete: View by bindViewById(R.id.delete)

        fun bindImage(item: DataResult.Image, listener: ImageListener) {
            // Both handlers are reset on each bind, so the callbacks report the item bound now
            // rather than an earlier one from a recycled holder.
            delete.setOnClickListener { listener.onDeleteClick(item) }
            image.setOnClickListener { listener.onImageClick(item) }

            // Loads the attachment's uri, not a URL, and rounds all four corners by 8 dp with
            // no margin; the result goes into the same view the context is taken from.
            ZalrezoImageLoader.builder(ImageHolder::class.java)
                .setContextFromImageView(image)
                .setUri(item.data.uri)
                .setTransformations(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        Android.dpToPxInt(8),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .setImageView(image)
                .build()
                .load()
        }
    }

    interface ImageListener {

        fun onDeleteClick(image: DataResult.Image)

        fun onImageClick(image: DataResult.Image)
    }
}
