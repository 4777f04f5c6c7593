/*
 * Epoxy model for the tile that starts adding an image. A tap anywhere on the item calls the
 * listener with maxCount, which stays 0 unless it is set. The lateinit listener must be set before
 * bind.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images

import by.zalrezo.solranor.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ImageAddViewHolder : EpoxyModelWithHolder<ImageAddViewHolder.ViewHolder>() {

    var maxCount: Int = 0
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.solranor_view_image_add

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(maxCount, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        fun bind(maxCount: Int, listener: Listener) {
            // The click handler is replaced on every bind, so a reused view reports the current
            // maxCount and listener.
            itemView.setOnClickListener { listener.onImageAddClick(maxCount) }
        }
    }

    interface Listener {
        fun onImageAddClick(maxCount: Int)
    }
}
