/*
 * Builds an Epoxy model for one photo cell. bind hands the photo, its position and the listener to
 * the ViewHolder, which loads the image with Glide, shows the pick state and wires up the clicks.
 * A picked photo gets a checked checkbox carrying its pickedIndex and shrinks to 75% scale. An
 * unpicked one is unchecked and animates back to full size. Only position takes part in model
 * hashing, so a change to photo or listener alone does not mark the model as changed.
 */
package by.zalrezo.photopicker.ui.adapter.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import by.zalrezo.photopicker.R
import photo.Photo
import by.zalrezo.photopicker.ui.widget.checkbox.CheckBox
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

@EpoxyModelClass
abstract class PhotoViewHolder : EpoxyModelWithHolder<PhotoViewHolder.ViewHolder>() {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var photo: Photo

    @EpoxyAttribute
    var position: Int = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.pp_photo_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(photo, position, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val checkbox: CheckBox by bindView(R.id.checkbox)
        private val photoView: ImageView by bindView(R.id.photo)
        private val checkboxClickArea: View by bindView(R.id.checkboxClickArea)

        /**
         * Tapping the photo and tapping the separate checkbox area both report a selection. A long
         * press also reports the position, and it returns true to consume the event.
         */
        fun bind(photo: Photo, position: Int, listener: Listener) {
            setUpCheckState(photo.pickedIndex)

            Glide.with(itemView)
                .load(photo.uri)
                .centerCrop()
                .into(photoView)

            photoView.setOnClickListener { listener.onPhotoSelected(photo) }
            checkboxClickArea.setOnClickListener { listener.onPhotoSelected(photo) }
            photoView.setOnLongClickListener { listener.onPhotoLongPress(position, photo); true }
        }

        /**
         * A non-null pickedIndex counts as picked and is passed on to the checkbox. Null unchecks
         * it.
         */
        private fun setUpCheckState(selectedIndex: Int?) {
            if (selectedIndex != null) {
                checkbox.setChecked(selectedIndex, true, true)
                scalePhoto(.75f)
            } else {
                checkbox.setChecked(false, true)
                if (photoView.scaleX != 1f) scalePhoto(1f)
            }
        }

        /**
         * Skips the animation when either axis already equals the target. Otherwise it cancels any
         * running animation and then scales both axes over 125 ms.
         */
        private fun scalePhoto(scaleFactor: Float) {
            if (photoView.scaleX == scaleFactor || photoView.scaleY == scaleFactor) return

            photoView.animate().cancel()
            photoView.animate()
                .setDuration(125)
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .setListener(object : AnimatorListenerAdapter() {
                    // Sets the final scale exactly on both axes, so the equality check in
                    // scalePhoto matches on the next bind.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationStart(animation)
                        photoView.scaleX = scaleFactor
                        photoView.scaleY = scaleFactor
                    }
                }).start()
        }
    }

    interface Listener {

        fun onPhotoLongPress(position: Int, photo: Photo)

        fun onPhotoSelected(photo: Photo)
    }
}
