/*
 * Renders a form section of image slots. The model passes its FormItem.Images and listener to a
 * holder, which fills a nested RecyclerView driven by an ImagesController and shows a counter of
 * added images against the maximum. The holder builds the controller, divider, drag support and
 * insertion observer once in bindItemView, so bindImages relies on that having run first.
 * DragCallback enlarges and lifts the dragged view and forwards each move to the listener from the
 * latest bind. imageCount carries the previous maxCount between binds to decide whether to scroll
 * to the first placeholder.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.adapter.ImagesController
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyTouchHelper
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import item.FormItem
import item.ImageItem
import model.ImageModel
import by.zalrezo.core.android.utils.Android

abstract class ImagesViewHolder : EpoxyModelWithHolder<ImagesViewHolder.ViewHolder>() {

    /**
     * Both attributes must be set before bind; reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var images: FormItem.Images

    @EpoxyAttribute
    lateinit var listener: ImageMoveListener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bindImages(images, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.A

    /**
     * One object serves as the controller's listener, passed to setImages, and as the receiver of
     * drag moves.
     */
    interface ImageMoveListener : ImagesController.ImagesControllerListener {
        fun onMoveImage(from: Int, to: Int)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val imagesRecycler: RecyclerView by bind(R.id.D)
        private val counter: TextView by bind(R.id.p)

        private lateinit var imagesController: ImagesController
        /**
         * Created once per holder, so each bind only swaps its listener instead of registering
         * dragging again.
         */
        private val dragCallback = DragCallback()
        private var imageCount = 0

        override fun bindItemView(itemView: View) {
            super.bindItemView(itemView)

            imagesController = ImagesController()
            imagesRecycler.addItemDecoration(ImagesController.Divider())
            imagesRecycler.adapter = imagesController.adapter

            imagesController.apply {
                EpoxyTouchHelper.initDragging(imagesController)
                    .withRecyclerView(imagesRecycler)
                    .a()
                    .withTarget(ImageModel::class.java)
                    .andCallbacks(dragCallback)
            }
            // When items are inserted at position 0, the list jumps back to the start so the new
            // first slot is visible rather than keeping the old scroll offset.
            imagesController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (positionStart == 0) {
                        imagesRecycler.layoutManager?.scrollToPosition(0)
                    }
                }
            })
        }

        fun bindImages(item: FormItem.Images, listener: ImageMoveListener) {
            // Placeholders are not counted; with maxCount 10 and 3 images, the controller receives
            // 7 as the remaining room and the counter is formatted with 3 and 10.
            val addedImages = item.images.count { it is ImageItem.Image }
            // Read before setImages so the callback can compare the controller's previous limit
            // with its new one.
            val limit = imagesController.limit

            imagesController.setImages(
                item.maxCount - addedImages,
                item.images,
                listener
            ) {
                // When the limit or the count grows, scroll to the first placeholder slot
                if (imagesController.limit > limit && imageCount < item.maxCount ||
                    item.maxCount > imageCount
                ) {
                    // indexOfFirst gives -1 when no placeholder exists, for example when every
                    // slot holds an image, and takeIf then skips the scroll.
                    item.images
                        .indexOfFirst { it is ImageItem.Placeholder }
                        .takeIf { it != -1 }
                        ?.let(imagesRecycler::scrollToPosition)
                }
                // Stored only after the comparison so the next bind compares against this value;
                // it starts at 0, so a first bind with any positive maxCount meets the second
                // clause.
                imageCount = item.maxCount
            }
            dragCallback.setListener(listener)
            counter.text = context.getString(by.zalrezo.resources.R.string.g0, addedImages, item.maxCount)
        }

        inner class DragCallback : EpoxyTouchHelper.DragCallbacks<ImageModel>() {
            private var listener: ImageMoveListener? = null

            /**
             * Cancels any running scale animation and restores scale 1 and elevation 0, undoing
             * what onDragStarted applied.
             */
            override fun c(model: ImageModel?, itemView: View?) {
                super.c(model, itemView)
                itemView?.animate()?.cancel()
                itemView?.scaleX = 1F
                itemView?.scaleY = 1F
                itemView?.elevation = 0F
            }

            override fun onDragStarted(model: ImageModel?, itemView: View?, adapterPosition: Int) {
                super.onDragStarted(model, itemView, adapterPosition)
                // Grows the view to 110% over 100 ms; the end listener sets the final scale again
                // so the view stays enlarged.
                itemView?.animate()?.scaleX(1.1F)?.scaleY(1.1F)?.setDuration(100L)?.setListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        itemView?.apply {
                            scaleY = 1.1F
                            scaleX = 1.1F
                        }
                    }
                })?.start()
                // Two dp converted to pixels, lifting the dragged view above its neighbours.
                itemView?.elevation = Android.dpToPxInt(2).toFloat()
            }

            override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: ImageModel?, itemView: View?) {
                // Moves are dropped while no listener has been set by a bind.
                listener?.onMoveImage(fromPosition, toPosition)
            }

            fun setListener(listener: ImageMoveListener) {
                this.listener = listener
            }
        }
    }
}
