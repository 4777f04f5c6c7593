/*
 * Lays out attachment images in rows and draws a rounded, filled background behind them. Ten image
 * views are created once, and a wrapping Flow helper chains them. setUp shows the slots that have
 * items and records imageCount. onMeasure then sizes each visible slot from imageCount and the
 * measured width, and measures again. Click callbacks report the slot index, which matches the
 * item's position in the list given to setUp.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.core.android.utils.Android
import app.messaging.model.AttachmentItem

class AttachmentsGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Corner radii for addRoundRect, which needs eight values (an x and a y for each corner); null
     * until setClipRadius is called.
     */
    private var clipRadius: FloatArray? = null
    private lateinit var images: List<AttachmentImageView>
    private lateinit var flow: Flow
    /**
     * Gap between images, used as the Flow's vertical gap and subtracted from row widths so
     * horizontal gaps remain.
     */
    var spacing = Android.dpToPxInt(1)
    var backgroundPaint = Paint()
    var clipPath = Path()

    var imageCount = 0
        private set

    init {
        // ViewGroups skip onDraw by default; this turns on the background and clip drawing below.
        setWillNotDraw(false)

        addChildViews()
    }

    private fun addChildViews() {
        createImages()
        createFlow()

        images.forEach { image ->
            this.addView(image)
        }
        this.addView(flow)
    }

    /**
     * One or two images get tall 280dp slots; any other count uses 140dp.
     */
    private fun getImageHeight(): Int = if (imageCount == 1 || imageCount == 2) {
        Android.dpToPxInt(280)
    } else {
        Android.dpToPxInt(140)
    }

    // Rows hold three images; leftover images at the end share a row at half or full width
    fun getItemWidth(position: Int): Int {
        // With three images, slots 0 and 1 share the first row at half width and slot 2 takes a
        // full row.
        return if (imageCount == 3) {
            if (position == 2) {
                measuredWidth
            } else {
                (measuredWidth - spacing) / 2
            }
        } else if (imageCount % 5 == 0) {
            // Five or ten images: each group of five is three thirds followed by two halves. With
            // width 301 and spacing 1, slots 0 to 2 get 99 and slots 3 and 4 get 150.
            if (position % 5 >= 3) (measuredWidth - spacing) / 2 else (measuredWidth - spacing * 2) / 3
        } else {
            when (val reminder = imageCount % 3) {
                0 -> (measuredWidth - spacing * 2) / 3
                else -> {
                    // Only the last reminder slots pass this test. With 8 images, reminder 2 gives
                    // positions above 5, so slots 6 and 7 are halves. With 1 image the bound is
                    // -1, so slot 0 is full width.
                    if (position > imageCount - 1 - reminder) {
                        when (reminder) {
                            1 -> measuredWidth
                            else -> (measuredWidth - spacing) / 2
                        }
                    } else {
                        (measuredWidth - spacing * 2) / 3
                    }
                }
            }
        }
    }

    private fun createFlow() {
        flow = Flow(context).also {
            it.id = View.generateViewId()
            it.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setWrapMode(Flow.WRAP_CHAIN)
            // Spread-inside pins each row's first and last image to the edges and puts the
            // leftover width, the subtracted spacing, between them.
            it.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            it.setVerticalGap(spacing)
            it.referencedIds = images.map { image -> image.id }.toIntArray()
        }
    }

    private fun createImages() {
        // Slots are created once, and setUp reuses them by hiding and showing them rather than
        // adding or removing views.
        images = (0 until maxImages).map {
            AttachmentImageView(context).also { imageView ->
                imageView.id = View.generateViewId()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        clipRadius?.let {
            // Rewinding drops the previous rectangle, so repeated draws don't stack shapes and a
            // new size is picked up.
            clipPath.rewind()
            clipPath.addRoundRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                it,
                Path.Direction.CCW
            )
        }
        canvas.clipPath(clipPath)
        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), backgroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass sets measuredWidth, which getItemWidth reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var hasChanges = false
        images.forEachIndexed { index, image ->
            if (index < imageCount) {
                val itemWidth = getItemWidth(index)
                val itemHeight = getImageHeight()

                // Only the first imageCount slots are resized; hidden slots keep whatever size
                // they had.
                if (image.layoutParams.width != itemWidth || image.layoutParams.height != itemHeight) {
                    hasChanges = true
                    image.layoutParams = image.layoutParams.also {
                        it.width = itemWidth
                        it.height = itemHeight
                    }
                }
            }
        }
        // Measure again once the image sizes have been updated
        if (hasChanges) {
            // The second pass runs only when a size actually changed, so a stable layout is
            // measured once.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setBackground(background: Int) {
        backgroundPaint.color = background
    }

    fun setClipRadius(clipRadius: FloatArray) {
        this.clipRadius = clipRadius
    }

    fun setOnDownloadClickListener(listener: (position: Int) -> Unit) {
        images.forEachIndexed { index, view ->
            view.setOnDownloadImageListener {
                listener(index)
            }
        }
    }

    fun setOnImageClickListener(listener: (position: Int) -> Unit) {
        images.forEachIndexed { index, view ->
            view.setOnImageClickListener {
                listener(index)
            }
        }
    }

    fun setOnRemoveImageListener(listener: (position: Int) -> Unit) {
        images.forEachIndexed { index, view ->
            view.setOnRemoveImageListener {
                listener(index)
            }
        }
    }

    fun setUp(items: List<AttachmentItem.ImageItem>) {
        // Hiding every slot first clears images left over from a previous, longer list.
        images.forEach { it.visibility = View.GONE }

        items.mapIndexed { index, item ->
            images.getOrNull(index).also {
                it?.setImage(item)
                it?.visibility = View.VISIBLE
            }
        }

        imageCount = items.size
    }

    companion object {
        const val maxImages = 10
    }
}
