package by.zalrezo.re.ui.widget.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * A row of page dots for a pager. A pager attacher reports the page count and the scroll
 * progress; when there are more pages than [visibleDotCount], the row scrolls so the current dot
 * stays in view.
 */
class ZalrezoScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Connects the indicator to a pager of type [T] and follows its scrolling.
     */
    interface PagerAttacher<T> {
        fun attachToPager(indicator: ZalrezoScrollingPagerIndicator, pager: T)

        fun detachFromPager()
    }

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val dotSelectedSize = 8 * density
    private val spacing = 8 * density
    private val visibleDotCount = 5
    private val dotColor = 0x4D000000
    private val dotSelectedColor = 0xFF000000.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var attacher: PagerAttacher<*>? = null
    private var dotCount = 0
    private var position = 0
    private var offset = 0f

    fun <T> attachToPager(pager: T, attacher: PagerAttacher<T>) {
        detachFromPager()
        attacher.attachToPager(this, pager)
        this.attacher = attacher
    }

    fun detachFromPager() {
        attacher?.detachFromPager()
        attacher = null
    }

    fun setDotCount(count: Int) {
        if (count == dotCount) return
        dotCount = count
        position = position.coerceIn(0, max(0, count - 1))
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        updateScrollPosition(position, 0f)
    }

    /**
     * [offset] is the progress from [position] towards the next page, in 0..1.
     */
    fun updateScrollPosition(position: Int, offset: Float) {
        if (dotCount == 0) return
        this.position = position.coerceIn(0, dotCount - 1)
        this.offset = if (this.position == dotCount - 1) 0f else offset.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val shown = min(dotCount, visibleDotCount)
        val width = if (shown == 0) 0 else ((shown - 1) * spacing + dotSelectedSize).toInt() + paddingLeft + paddingRight
        val height = dotSelectedSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page needs no indicator.
        if (dotCount <= 1) return
        val shown = min(dotCount, visibleDotCount)
        // The window of shown dots keeps the current dot centred where it can.
        val first = (position - shown / 2).coerceIn(0, dotCount - shown)
        val rowWidth = (shown - 1) * spacing
        val startX = (width - rowWidth) / 2f
        val centerY = height / 2f
        for (i in first until first + shown) {
            // The selected size moves from the current dot to the next one as the pager scrolls.
            val selection = when (i) {
                position -> 1f - offset
                position + 1 -> offset
                else -> 0f
            }
            val size = dotSize + (dotSelectedSize - dotSize) * selection
            paint.color = if (selection >= 0.5f) dotSelectedColor else dotColor
            canvas.drawCircle(startX + (i - first) * spacing, centerY, size / 2f, paint)
        }
    }
}
