/*
 * Epoxy model for the image section of a form: a grid of upload states, a used/max counter, a
 * drag-to-reorder hint and an optional error message. The holder builds its own ImagesController
 * and grid once in bindView and enables drag in the grid through EpoxyTouchHelper. Each bind then
 * trims the list, pushes it to the controller and refreshes the counter, the hint and the error. A
 * single ImageDragCallback, whose listener is replaced on each bind, scales the dragged tile and
 * forwards moves to the listener as onImageMoved.
 */
package app.models2

import pellemex.PelleMexItem
import pellemex.MediaUploadState
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.base.EditTextEpoxyHolder
import solranor.gallery.PhotoEpoxyModel as ImageModel
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.adapter.ImagesController
import by.zalrezo.core.android.utils.Android
import by.zalrezo.resources.R.string as StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyTouchHelper

abstract class ImagesModel : EpoxyModelWithHolder<ImagesModel.ImagesViewHolder>() {

    lateinit var images: PelleMexItem.Images
    lateinit var listener: ImagesListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_images
    }

    override fun bind(holder: ImagesViewHolder) {
        super.bind(holder)
        holder.bindImages(images, listener)
    }

    interface ImagesListener : ImagesController.ImagesListener {
        fun onImageMoved(from: Int, to: Int)
    }

    class ImagesViewHolder : EditTextEpoxyHolder() {
        val imagesRecycler by bindViewById<RecyclerView>(R.id.images)
        val counter by bindViewById<TextView>(R.id.counter)
        val errorLayout by bindViewById<View>(R.id.error_layout)
        val errorMessage by bindViewById<TextView>(R.id.image_error_message)
        val dragImagesInfo by bindViewById<TextView>(R.id.drag_and_drop_info)

        /**
         * Set to the item's maxCount from the callback that setImages receives.
         */
        private var totalCount = 0

        /**
         * Created in bindView, so each holder has its own controller and adapter, kept across
         * rebinds.
         */
        private lateinit var imagesController: ImagesController

        /**
         * One instance per holder, registered with the touch helper once; bindImages only swaps
         * its listener.
         */
        private val dragCallback = ImageDragCallback()

        /**
         * Runs once per view, so the adapter, grid, drag support and scroll observer are not added
         * again on rebind.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            imagesController = ImagesController()
            imagesRecycler.addItemDecoration(ImagesController.SpacingDecoration())
            imagesRecycler.adapter = imagesController.adapter
            val spanCount = 2
            val layoutManager = GridLayoutManager(itemView.context, spanCount)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A lone item spans both columns. For example, an item count of 1 gives span 2
                // (full width), while 3 items give span 1 each, two per row.
                override fun getSpanSize(position: Int): Int {
                    return if (imagesRecycler.adapter?.itemCount == 1) {
                        2
                    } else {
                        1
                    }
                }
            }
            imagesRecycler.layoutManager = layoutManager

            // Only ImageModel rows can be dragged, using grid directions, and the resulting events
            // go to dragCallback.
            EpoxyTouchHelper
                .initDragging(imagesController)
                .withRecyclerView(imagesRecycler)
                .forGrid()
                .withTarget(ImageModel::class.java)
                .andCallbacks(dragCallback)
            imagesController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // When items are inserted at the top, the grid scrolls back to position 0 so
                    // the new first tile is visible.
                    if (positionStart == 0) {
                        imagesRecycler.layoutManager?.scrollToPosition(0)
                    }
                }
            })
        }

        fun bindImages(item: PelleMexItem.Images, listener: ImagesListener) {
            // Counts only UploadItem states. Other MediaUploadState entries are shown but not
            // counted.
            val imagesCount = item.images.count { it is MediaUploadState.UploadItem }
            val imagesAmount = if (item.showAll) {
                item.images
            } else {
                // Unless showAll is set, keeps at most 9 UploadItems and every other state, in
                // order. For example, 12 uploads and 1 other state become the first 9 uploads plus
                // that state.
                item.images.fold(mutableListOf<MediaUploadState>()) { acc, image ->
                    if (image is MediaUploadState.UploadItem) {
                        val images = acc.count { it is MediaUploadState.UploadItem }
                        if (images < 9) {
                            acc.add(image)
                        }
                    } else {
                        acc.add(image)
                    }
                    acc
                }
            }
            // The first argument is the remaining slots. For example, maxCount 10 with 3 uploads
            // passes 7, together with the count of 3.
            imagesController.setImages(item.maxCount - imagesCount, imagesCount, imagesAmount, listener) {
                storeTotalCount(item)
            }
            // Updated on each bind so drag moves report to the listener of the item currently
            // shown.
            dragCallback.listener = listener
            // The counter uses the full upload count, not the trimmed list, so it reads 12/… even
            // when only 9 tiles are shown.
            counter.text = context!!.getString(StringRes.solranor_images_counter, imagesCount, item.maxCount)
            dragImagesInfo.visibility = if (imagesCount > 0) View.VISIBLE else View.GONE
            errorLayout
            when {
                // A null or empty error hides the layout. The old message text stays in
                // errorMessage but is not visible.
                item.error.isNullOrEmpty() -> {
                    errorLayout.visibility = HIDDEN
                }
                else -> {
                    errorLayout.visibility = View.VISIBLE
                    errorMessage.text = item.error
                }
            }
        }

        private fun storeTotalCount(item: PelleMexItem.Images) {
            totalCount = item.maxCount
        }

        /**
         * Drag visuals and move forwarding. The listener is null until the first bindImages, and
         * moves made before then go nowhere.
         */
        class ImageDragCallback : EpoxyTouchHelper.DragCallbacks<ImageModel>() {
            var listener: ImagesListener? = null

            override fun onDragStarted(model: ImageModel?, itemView: View?, adapterPosition: Int) {
                super.onDragStarted(model, itemView, adapterPosition)

                itemView?.run {
                    // Grows the tile to 1.1× over 100 ms and lifts it 2 dp, so it stands out while
                    // dragged.
                    animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).setListener(
                        ScaleResetListener(
                            this
                        )
                    ).start()
                    elevation = Android.dpToPxInt(2).toFloat()
                }
            }

            override fun onDragReleased(model: ImageModel?, itemView: View?) {
                super.onDragReleased(model, itemView)
                itemView?.run {
                    // Cancelling the animation can fire ScaleResetListener's end callback, which
                    // sets 1.1. The scale is therefore set back to 1 after the cancel.
                    animate().cancel()
                    scaleX = 1f
                    scaleY = 1f
                    elevation = 0f
                }
            }

            override fun onModelMoved(
                fromPosition: Int,
                toPosition: Int,
                modelBeingMoved: ImageModel?,
                itemView: View?
            ) {
                // Forwards adapter positions as they are reported during the drag.
                listener?.onImageMoved(fromPosition, toPosition)
            }

            /**
             * Holds the view at the 1.1× drag scale once the grow animation ends.
             */
            class ScaleResetListener(private val view: View) : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.run {
                        val scale = 1.1f
                        scaleY = scale
                        scaleX = scale
                    }
                }
            }
        }

        companion object {
            private const val HIDDEN = View.GONE
        }
    }
}
