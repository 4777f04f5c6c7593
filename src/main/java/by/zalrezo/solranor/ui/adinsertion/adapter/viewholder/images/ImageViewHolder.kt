/*
 * Epoxy model that draws one advert image tile. The model holds the image and the listener, and
 * bind passes both to ViewHolder. ViewHolder wires the click callbacks, loads the image with Glide
 * and shows the overlay views that match the image's upload state. image and listener are
 * lateinit, so both must be assigned before Epoxy binds the model.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage
import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage.Default.State
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

abstract class ImageViewHolder : EpoxyModelWithHolder<ImageViewHolder.ViewHolder>() {

    lateinit var image: AdvertInsertImage.Default

    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.solranor_view_image

    /**
     * Passes the model's image and listener to the holder; reading either property here throws if
     * it was never assigned.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(image, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val image: ImageView by bindView(R.id.image)

        private val delete: View by bindView(R.id.delete)

        private val success: View by bindView(R.id.success)

        private val progress: View by bindView(R.id.progress)

        private val foreground: View by bindView(R.id.foreground)

        private val error: View by bindView(R.id.error)

        private val retry: View by bindView(R.id.retry)

        /**
         * Every call replaces all five click listeners, so a recycled holder reports clicks for
         * the newly bound image, not for the one it showed before.
         */
        fun bind(image: AdvertInsertImage.Default, listener: Listener) {
            delete.setOnClickListener { listener.onDeleteClick(image) }
            progress.setOnClickListener { listener.onCancelClick(image) }
            error.setOnClickListener { listener.onErrorClick(image) }
            retry.setOnClickListener { listener.onRetryCLick(image) }
            this.image.setOnClickListener { listener.onImageClick(image) }

            // CenterCrop runs first, and the corners of the cropped result are then rounded using
            // Android.dp(4) on all corners.
            Glide.with(this.image)
                .load(image.uri)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(Android.dp(4), 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .into(this.image)

            setUpState(image.state, null)
        }

        /**
         * Every overlay is hidden first, so views left visible by an earlier binding of this
         * recycled holder do not carry over; each branch then shows only its own set. For example,
         * Error shows delete, foreground and error.
         */
        private fun setUpState(newState: State, oldState: State?) {
            delete.visibility = GONE
            success.visibility = GONE
            progress.visibility = GONE
            foreground.visibility = GONE
            error.visibility = GONE
            retry.visibility = GONE

            when (newState) {
                is State.Success -> {
                    delete.visibility = VISIBLE
                }
                is State.Error -> {
                    delete.visibility = VISIBLE
                    foreground.visibility = VISIBLE
                    error.visibility = VISIBLE
                }
                is State.Progress -> {
                    // Progress shows no delete button; a tap on the progress view reports
                    // onCancelClick instead.
                    foreground.visibility = VISIBLE
                    progress.visibility = VISIBLE
                }
                is State.Retry -> {
                    delete.visibility = VISIBLE
                    foreground.visibility = VISIBLE
                    retry.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Each callback receives the bound image itself, which the receiver can match against stored
     * entries, for example through AdvertInsertImages.findImageByUri.
     */
    interface Listener {

        fun onRetryCLick(image: AdvertInsertImage.Default)

        fun onCancelClick(image: AdvertInsertImage.Default)

        fun onDeleteClick(image: AdvertInsertImage.Default)

        fun onErrorClick(image: AdvertInsertImage.Default)

        fun onImageClick(image: AdvertInsertImage.Default)
    }
}
