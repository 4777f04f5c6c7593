/*
 * Epoxy list item that shows one picker photo with a selection checkbox. The owner sets photo,
 * listener and position before bind, because the lateinit fields throw if they are read unset.
 * bind passes them to the holder, which shows a picked index as a checked box and a shrunk image,
 * loads the image into the view, and routes taps and long presses back to the listener.
 */
package photopicker.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.photopicker.R
import by.zalrezo.photopicker.ui.widget.checkbox.CheckBox
import by.zalrezo.re.ui.ZalrezoImageLoader
import com.airbnb.epoxy.EpoxyModelWithHolder
import photo.Photo

abstract class PhotoModel : EpoxyModelWithHolder<PhotoModel.PhotoViewHolder>() {

    lateinit var photo: Photo
    lateinit var listener: PhotoListener
    /**
     * Handed to onPhotoLongClick; stays 0 unless the owner sets it.
     */
    var position: Int = 0

    override fun getDefaultLayout(): Int = R.layout.pp_photo_view

    override fun bind(holder: PhotoViewHolder) {
        super.bind(holder)
        holder.bindPhoto(photo, position, listener)
    }

    interface PhotoListener {
        fun onPhotoClick(photo: Photo)

        fun onPhotoLongClick(position: Int, photo: Photo)
    }

    class PhotoViewHolder : EditTextEpoxyHolder() {

        private val checkbox: CheckBox by bindViewById(R.id.checkbox)
        private val photoView: ImageView by bindViewById(R.id.photo)
        private val checkboxClickArea: View by bindViewById(R.id.checkboxClickArea)
        /**
         * Animates the photo to scale c over 125 ms, cancelling any running animation first. It
         * returns early when either axis already equals c. The end listener writes c to both axes
         * so the view settles there.
         */
        private fun animateScale(c: Float) {
            if (photoView.scaleX == c) return
            if (photoView.scaleY == c) return

            photoView.animate().run {
                cancel()
                setDuration(125).scaleX(c).scaleY(c).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationStart(animation)
                            photoView.scaleX = c
                            photoView.scaleY = c
                        }
                    }
                )
            }.start()
        }

        /**
         * A non-null picked index checks the box and shrinks the photo to 0.75, while null
         * unchecks it and restores scale 1. For example, pickedIndex 2 gives a checked box at
         * scale 0.75.
         */
        private fun updateSelection(selectedIndex: Int?) {
            selectedIndex.let {
                if (it != null) {
                    checkbox.setChecked(it, true, true)
                    animateScale(0.75f)
                } else {
                    checkbox.setChecked(false, true)
                    photoView.scaleX
                    animateScale(1f)
                }
            }
        }

        /**
         * Listeners are replaced on every bind, so a recycled holder reports the photo and
         * position from its latest bind.
         */
        fun bindPhoto(photo: Photo, position: Int, listener: PhotoListener) {
            updateSelection(photo.pickedIndex)
            ZalrezoImageLoader.builder(PhotoViewHolder::class.java)
                .setContext(itemView.context.applicationContext)
                .setUrl(photo.uri)
                .setCenterCrop()
                .setImageView(photoView)
                .build()
                .load()

            photoView.setOnClickListener { view ->
                listener.onPhotoClick(photo)
            }
            // The checkbox area fires the same click callback as the photo itself.
            checkboxClickArea.setOnClickListener { view ->
                listener.onPhotoClick(photo)
            }

            // Returning true consumes the long press, so no click follows it.
            photoView.setOnLongClickListener { view ->
                listener.onPhotoLongClick(position, photo)
                true
            }
        }
    }
}
