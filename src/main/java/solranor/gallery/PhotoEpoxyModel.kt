/*
 * Renders one uploaded photo tile in an Epoxy list. The model holds the upload item, the listener
 * and the photo counts, and bind passes them to PhotoHolder.bindImage. The holder wires each
 * control's click to the listener and loads the image center-cropped with rounded corners. It then
 * calls applyState, which hides every overlay and reveals only those matching the item's upload
 * status. A successful upload at index 8 becomes a "show all" tile when there are more photos than
 * are visible.
 */
package solranor.gallery

import pellemex.MediaUploadState
import pellemex.MediaUploadState.UploadItem
import pellemex.MediaUploadState.UploadItem.UploadStatus
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.resources.R as ResourcesR
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop

abstract class PhotoEpoxyModel : EpoxyModelWithHolder<PhotoEpoxyModel.PhotoHolder>() {

    @EpoxyAttribute
    lateinit var image: MediaUploadState.UploadItem

    @EpoxyAttribute
    lateinit var listener: PhotoListener

    /**
     * Together with totalPhotosCount, this decides whether the ninth tile shows the show-all link.
     * Both default to 0, which never shows it.
     */
    @EpoxyAttribute
    var visiblePhotosCount = 0

    @EpoxyAttribute
    var totalPhotosCount = 0

    override fun getDefaultLayout() = R.layout.solranor_view_image

    override fun bind(holder: PhotoHolder) {
        super.bind(holder)
        holder.bindImage(image, listener, visiblePhotosCount, totalPhotosCount)
    }

    class PhotoHolder : EditTextEpoxyHolder() {
        private val image by bindViewById<ImageView>(R.id.image)
        val delete by bindViewById<View>(R.id.delete)
        val success by bindViewById<View>(R.id.success)
        private val progress by bindViewById<View>(R.id.progress)
        val error by bindViewById<View>(R.id.error_layout)
        val retry by bindViewById<View>(R.id.retry)
        val showAll by bindViewById<View>(R.id.show_all_layout)
        val showAllText by bindViewById<TextView>(R.id.show_all_text)
        val pin by bindViewById<View>(R.id.pin)
        val mainLabel by bindViewById<View>(R.id.main_label)

        fun bindImage(image: UploadItem, listener: PhotoListener, visiblePhotosCount: Int, totalPhotosCount: Int) {
            // Listeners are set again on every bind so that a recycled holder reports the item it
            // now shows, not the one it showed before.
            delete.setOnClickListener { listener.onDelete(image) }
            progress.setOnClickListener { listener.onProgressClick(image) }
            retry.setOnClickListener { listener.onRetry(image) }
            this.image.setOnClickListener { listener.onImageClick(image) }
            pin.setOnClickListener { listener.onPinClick(image) }
            showAll.setOnClickListener { listener.onShowAll() }

            // The corner radius is 4 dp, converted to pixels, and it is applied to all corners.
            ZalrezoImageLoader.builder(PhotoHolder::class.java)
                .setContextFromImageView(this.image)
                .setUri(image.uri)
                .setTransformations(
                    CenterCrop(),
                    RoundedCornersTransformation(Android.dpToPxInt(4), 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .setImageView(this.image)
                .build()
                .load()

            applyState(image, visiblePhotosCount, totalPhotosCount, listener)
        }

        fun applyState(
            item: MediaUploadState.UploadItem,
            visiblePhotosCount: Int,
            totalPhotosCount: Int,
            listener: PhotoListener
        ) {
            // Every overlay is hidden first, because a recycled holder may still show views left
            // over from another status. Each branch below then reveals only what it needs.
            delete.isGone = true
            success.isGone = true
            progress.isGone = true
            error.isGone = true
            retry.isGone = true
            showAll.isGone = true
            pin.isGone = true
            mainLabel.isGone = true
            showAll.isGone = true

            val state = item.state
            when (state) {
                is UploadStatus.ProgressStatus -> {
                    progress.isGone = false
                }

                is UploadStatus.RetryStatus -> {
                    delete.isGone = false
                    retry.isGone = false
                    error.isGone = false

                    // This is reported on every bind in the retry state, so the listener may be
                    // told about the same item more than once.
                    listener.onErrorShown(item)
                }

                is UploadStatus.SuccessStatus -> {
                    // The ninth tile turns into a "show all" link while more photos remain
                    if (state.index + 1 == 9 && (totalPhotosCount > visiblePhotosCount)) {
                        // For example, index 8 with 12 photos in total and 9 visible shows the
                        // link with text formatted from 12. With 9 in total, the tile is drawn as
                        // a normal photo instead.
                        showAll.isGone = false
                        showAllText.text = itemView.context.getString(ResourcesR.string.solranor_add_photo_show_all, totalPhotosCount)
                    } else {
                        delete.isGone = false
                        // Index 0 is the main photo and shows the main label. Every other tile
                        // shows the pin control instead.
                        pin.isGone = state.index == 0
                        mainLabel.isGone = state.index != 0
                    }
                }

            }
        }
    }

    /**
     * Callbacks from a photo tile. Each method that takes an item receives the UploadItem bound to
     * that tile.
     */
    interface PhotoListener {

        fun onImageClick(image: UploadItem)

        fun onErrorShown(image: UploadItem)

        fun onDelete(image: UploadItem)

        fun onShowAll()

        fun onPinClick(image: UploadItem)

        fun onProgressClick(image: UploadItem)

        fun onRetry(image: UploadItem)
    }
}
