/*
 * A vertical view that holds a horizontally scrolling image strip, a comment text and an error
 * text. setContent must be called first: it builds the adapter, attaches drag reordering and
 * stores the listener. Before that, every method that touches the adapter, including state saving
 * and restoring, throws UninitializedPropertyAccessException. Taps from the cells come back to
 * this view as an ImageAdapterListener and are passed on to the ImageCarouselListener. Saving puts
 * the image items next to the superclass state in a Bundle, and restoring refills the adapter from
 * that Bundle.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblera.android.rocket.northstarui.ImageLoader
import com.oblera.android.rocket.northstarui.R
import android.widget.TextView

class NorthstarImageCarousel : LinearLayout, ImageAdapterListener {

    private lateinit var adapter: ImageCarouselAdapter<ImageItem>
    private lateinit var listener: ImageCarouselListener

    /**
     * Bundle keys for the image list and, below, for the superclass state.
     */
    private val IMAGES_PATHS = "imagesPaths"

    /**
     * These views are looked up with findViewById on every access rather than cached.
     */
    private val imagesRecyclerView: RecyclerView get() = findViewById(R.id.imagesRecyclerView)
    private val comment: TextView get() = findViewById(R.id.comment)
    private val error: TextView get() = findViewById(R.id.error)
    private val INSTANCE_STATE = "instanceState"

    /**
     * All three constructors inflate the same layout and set up the strip in the same way.
     */
    constructor(context: Context?) : super(context) {
        LinearLayout.inflate(context, R.layout.layout_image_carousel, this)
        orientation = LinearLayout.VERTICAL

        imagesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesRecyclerView.addItemDecoration(SpaceItemDecoration())
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.layout_image_carousel, this)
        orientation = LinearLayout.VERTICAL

        imagesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesRecyclerView.addItemDecoration(SpaceItemDecoration())
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LinearLayout.inflate(context, R.layout.layout_image_carousel, this)
        orientation = LinearLayout.VERTICAL

        imagesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesRecyclerView.addItemDecoration(SpaceItemDecoration())
    }

    /**
     * Forwarded to the listener stored by setContent.
     */
    override fun onImageClick(position: Int) {
        listener.onImageClick(position)
    }

    override fun onAddClick() {
        listener.onAddClick()
    }

    /**
     * Loads nothing until it is replaced. It must be set before setContent, because the adapter
     * keeps the client it was built with.
     */
    var imageLoader: ImageLoader.Client = object : ImageLoader.Client {
        override fun loadImage(view: ImageView, uri: Uri, placeholder: Int, callback: ImageLoader.Callback?) {
        }
    }

    fun setContent(itemsList: List<ImageItem>, maxImagesNumber: Int, listener: ImageCarouselListener) {
        // Each call replaces the adapter, which drops any images it held before.
        adapter = ImageCarouselAdapter(itemsList, maxImagesNumber, imageLoader, this)

        imagesRecyclerView.adapter = adapter

        // Drag reordering goes through ItemTouchHelperCallback, which is given this adapter.
        var callback: ItemTouchHelper.Callback = ItemTouchHelperCallback(adapter)
        var touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(imagesRecyclerView)

        this.listener = listener
    }

    fun showError(errorText: String) {
        // An error replaces the comment, and hideError does not bring the comment back.
        comment.visibility = View.GONE
        error.text = errorText
        error.visibility = View.VISIBLE
    }

    fun hideError() {
        error.visibility = View.GONE
    }

    fun showComment(commentText: String) {
        comment.text = commentText
        comment.visibility = View.VISIBLE
    }

    fun hideComment() {
        comment.visibility = View.GONE
    }

    fun add(imagePath: String) {
        adapter.add(ImageItem(imagePath))
    }

    fun addAll(imagePaths: List<String>) {
        // Adds paths one by one, so unlike the adapter's addAll it keeps what fits: with 4 of 5
        // slots used, adding 3 paths keeps only the first.
        imagePaths.forEach {
            add(it)
        }
    }

    fun remove(position: Int) {
        adapter.remove(position)
    }

    fun removeAll() {
        adapter.removeAll()
    }

    fun getImagesCount(): Int {
        return adapter.getImageItemsCount()
    }

    fun getImages(): List<String> {
        return adapter.getPaths()
    }

    fun isFull(): Boolean {
        // itemCount is the slot cap, so this is true once images take every slot.
        return adapter.getImageItemsCount() == adapter.itemCount
    }

    fun isEmpty(): Boolean {
        return adapter.getImageItemsCount() == 0
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        val superState = super.onSaveInstanceState()
        bundle.putParcelable(INSTANCE_STATE, superState)
        // The adapter's own list is stored, so every entry must be an ImageItem, which is
        // Parcelable.
        bundle.putParcelableArrayList(IMAGES_PATHS, adapter.getImageItems())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var superState: Parcelable? = null

        if (state is Bundle) {
            val bundle = state
            val items = bundle.getParcelableArrayList<ImageItem>(IMAGES_PATHS)

            // Clears first so the restored items replace any added before restore. Each add still
            // honors the current adapter's cap.
            adapter.removeAll()

            for (item in items) {
                adapter.add(item)
            }

            superState = bundle.getParcelable<Parcelable>(INSTANCE_STATE)
        }
        // A state that is not a Bundle is passed to the superclass unchanged.
        super.onRestoreInstanceState(superState ?: state)
    }

    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Every cell with a valid position gets the default left gap. NO_POSITION (-1) matches
            // neither branch and gets none.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = view.resources.getDimension(R.dimen.northstar_padding_default).toInt()
            } else if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = view.resources.getDimension(R.dimen.northstar_padding_default).toInt()
            }

            // The last of the maxImagesNumber slots also gets a right gap, whether that slot holds
            // an image, the add button or a placeholder.
            if (parent.getChildAdapterPosition(view) == (parent.adapter!!.itemCount - 1)) {
                outRect.right = view.resources.getDimension(R.dimen.northstar_padding_default).toInt()
            }
        }
    }
}
