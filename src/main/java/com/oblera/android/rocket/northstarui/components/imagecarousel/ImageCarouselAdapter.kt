/*
 * Backs a horizontal image strip with a fixed number of slots. The first slots show the current
 * images, the slot right after them shows an add button, and any slots left over show empty
 * placeholders. The item list is the only state. Every change goes through add, addAll, remove,
 * removeAll or onItemMove, and each of these also notifies the RecyclerView. Image cells load
 * their picture through the given ImageLoader client, and image cells and the add cell both report
 * taps to one ImageAdapterListener. The move methods let a drag helper reorder images while
 * keeping them ahead of the add slot.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.oblera.android.rocket.northstarui.ImageLoader
import com.oblera.android.rocket.northstarui.R
import java.util.Collections

/**
 * maxImagesNumber is both the slot count and the image cap. The images are copied into the
 * adapter's own list, so later changes to the passed list do not show here.
 */
class ImageCarouselAdapter<T : ImageItem>(
    images: List<T>,
    private var maxImagesNumber: Int,
    private val imageLoader: ImageLoader.Client,
    private val imageErrorCallback: ImageAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterCallback {

    companion object {
        const val ITEM_TYPE_IMAGE = 100
        const val ITEM_TYPE_ADD_IMAGE = 101
        const val ITEM_TYPE_EMPTY = 102
    }

    private val items = ArrayList<T>()

    init {
        items.addAll(images)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than image or add gets an empty placeholder cell.
        return when (viewType) {
            ITEM_TYPE_IMAGE -> {
                val view = inflater.inflate(R.layout.layout_image_carousel_item, parent, false)
                ImageViewHolder(view, imageLoader, imageErrorCallback)
            }
            ITEM_TYPE_ADD_IMAGE -> {
                val view = inflater.inflate(R.layout.layout_image_carousel_add_image_item, parent, false)
                AddImageViewHolder(view, imageErrorCallback)
            }
            else -> {
                val view = inflater.inflate(R.layout.layout_image_carousel_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Empty cells need no binding, so they fall through both checks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageCarouselAdapter.ImageViewHolder) {
            holder.bind(items[position])
        } else if (holder is ImageCarouselAdapter.AddImageViewHolder) {
            holder.bind()
        }
    }

    // Every slot is shown: the images, the add button and empty placeholders
    override fun getItemCount(): Int {
        return maxImagesNumber
    }

    fun getImageItemsCount(): Int {
        return items.size
    }

    /**
     * Returns the internal list itself rather than a copy. Edits made through it bypass the cap
     * and send no notification.
     */
    fun getImageItems(): ArrayList<T> {
        return items
    }

    fun add(path: T) {
        if (items.size < maxImagesNumber) {
            items.add(path)
            notifyDataSetChanged()
        }
    }

    fun addAll(paths: List<T>) {
        // All or nothing: with 3 images and a cap of 5, adding 3 paths makes 6 > 5, so none of
        // them is added.
        if (this.items.size + paths.size <= maxImagesNumber) {
            this.items.addAll(paths)
            notifyDataSetChanged()
        }
    }

    fun remove(position: Int) {
        // Positions outside 0 until size, such as the add slot or the empty slots, are ignored.
        if (position >= 0 && position <= items.size - 1) {
            items.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getData(): List<T> = items

    fun getPaths(): List<String> = items.map { it.path }

    override fun getItemViewType(position: Int): Int {

        return when {
            // With a cap of 5 and 2 images, positions 0 and 1 are images, 2 is the add slot, and 3
            // and 4 are empty. When images fill all 5 slots, position never equals items.size, so
            // no add slot shows.
            position == items.size -> ITEM_TYPE_ADD_IMAGE
            position < items.size -> ITEM_TYPE_IMAGE
            else -> ITEM_TYPE_EMPTY
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // A drop on the add slot or an empty slot is ignored, so images never move past the add
        // slot.
        if (toPosition < items.size) {
            Collections.swap(items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Equals the add slot's position while the strip is not full.
     */
    override fun getMaxPosition(): Int {
        return items.size
    }

    class ImageViewHolder(
        itemView: View,
        private val imageLoader: ImageLoader.Client,
        private val callback: ImageAdapterListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both outcomes hide the progress bar. This one callback is shared by every load this
         * holder starts.
         */
        private var imageLoaderCallback: ImageLoader.Callback = object : ImageLoader.Callback {
            override fun onError() {
                itemView.findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
            }

            override fun onSuccess() {
                itemView.findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
            }
        }

        fun <T : ImageItem> bind(item: T) {
            // Parses the path as a Uri and passes 0 as the placeholder.
            imageLoader.loadImage(
                itemView.findViewById<RoundedImageView>(R.id.image),
                Uri.parse(item.path),
                0,
                imageLoaderCallback
            )

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is read at tap time, so it reflects any moves made since
                    // binding.
                    callback.onImageClick(adapterPosition)
                }
            })
        }
    }

    class AddImageViewHolder(itemView: View, private val callback: ImageAdapterListener) :
        RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // Each bind of the add slot sets the plus icon visible again and replaces the click
            // listener.
            itemView.findViewById<ImageView>(R.id.plus).visibility = View.VISIBLE
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callback.onAddClick()
                }
            })
        }
    }

    /**
     * Placeholder cell with no data; onBindViewHolder leaves it exactly as inflated.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
