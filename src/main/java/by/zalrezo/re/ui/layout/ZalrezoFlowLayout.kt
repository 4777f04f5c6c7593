/*
 * Arranges children left to right in rows, starting a new row when the next child would pass the
 * end padding edge, unless singleLine is set. onMeasure measures each visible child and walks the
 * wrap rule to find the total width and height, then resolves them against the parent's specs.
 * onLayout repeats the same walk with those measured sizes to place each child, and mirrors the
 * positions in right-to-left layouts. Both passes share lineSpacing, itemSpacing and singleLine,
 * and onLayout depends on the sizes set by the preceding onMeasure.
 */
package by.zalrezo.re.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import by.zalrezo.re.ui.R

class ZalrezoFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {

    /**
     * When true, neither pass wraps, so every child stays on the first row however wide the row
     * gets. It is read only inside onMeasure and onLayout, so a change shows on the next measure
     * and layout pass.
     */
    private var singleLine: Boolean = false

    /**
     * Vertical gap in pixels between one row's lowest child bottom and the next row's top.
     * itemSpacing is the horizontal gap added after each child. Both come from XML and default to
     * 0.
     */
    private var lineSpacing: Int = 0
    private var itemSpacing: Int = 0

    init {
        readAttributes(context, attrs)
    }

    /**
     * Picks the final size for one dimension. EXACTLY returns the spec size, AT_MOST returns the
     * smaller of the content and the spec size, and UNSPECIFIED or any other mode returns the
     * content size. For example, AT_MOST 400 with 520 px of content gives 400, and with 300 px of
     * content gives 300.
     */
    private fun resolveMeasuredSize(sizeFromAttr: Int, modeFromAttr: Int, defaultSize: Int): Int {
        return when (modeFromAttr) {
            MeasureSpec.EXACTLY -> sizeFromAttr
            MeasureSpec.AT_MOST -> when {
                defaultSize < sizeFromAttr -> defaultSize
                else -> sizeFromAttr
            }
            MeasureSpec.UNSPECIFIED -> defaultSize
            else -> defaultSize
        }
    }

    /**
     * Reads the two spacing dimensions as whole pixels and recycles the typed array once both are
     * taken. singleLine is not read here and changes only through setSingleLine.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ZalrezoFlowLayout, 0, 0)

        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.ZalrezoFlowLayout_lineSpacing, 0)
        itemSpacing = typedArray.getDimensionPixelSize(R.styleable.ZalrezoFlowLayout_itemSpacing, 0)

        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        if (childCount == 0) return

        // In RTL the start and end paddings swap. Children are then placed as if in LTR within the
        // width minus the end padding, and mirrored across that width in the layout call.
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

        val startX = if (isRtl) paddingRight else paddingLeft

        val endX = if (isRtl) paddingLeft else paddingRight

        val startY = paddingTop
        val childLeft = startX
        val childTop = startY

        // This is the edge a child may reach before it wraps: the layout width less the end
        // padding. For a 320 px layout with 16 px end padding it is 304.
        val viewWidth = (r - l) - endX

        var x = childLeft
        var y = childTop
        // Holds the lowest bottom of any child placed so far. A wrapped row starts lineSpacing
        // below it, so one tall child pushes the whole next row down.
        var lastBottom = childTop

        for (i in 0 until childCount) {
            var marginStart = 0
            var marginEnd = 0
            val child = getChildAt(i)
            // GONE children take no space and add no itemSpacing.
            if (child.visibility == View.GONE) continue

            val childLayoutParams = child.layoutParams
            // Margins count only when the layout params carry them, and start and end follow the
            // layout direction.
            if (childLayoutParams is MarginLayoutParams) {
                marginStart = MarginLayoutParamsCompat.getMarginStart(childLayoutParams)
                marginEnd = MarginLayoutParamsCompat.getMarginEnd(childLayoutParams)
            }

            // Row height is tracked. The next row starts below the tallest child placed so far.
            if (!singleLine && x + marginStart + child.measuredWidth > viewWidth) {
                // Example: with viewWidth 304, x at 250, an 8 px start margin and a 60 px child,
                // the sum is 318, which is more than 304, so the child moves to a new row.
                x = childLeft
                // the new line starts below the lowest bottom of the placed children
                y = lastBottom + lineSpacing
            }

            val left = x + marginStart
            val right = left + child.measuredWidth

            val bottom = y + child.measuredHeight
            lastBottom = maxOf(lastBottom, bottom)

            // A child spanning left to right in LTR terms is placed from viewWidth - right to
            // viewWidth - left, so the first child sits against the end edge. For example,
            // viewWidth 304, left 16 and right 76 give 228 to 288.
            if (isRtl) {
                child.layout(
                    viewWidth - right, y,
                    viewWidth - x - marginStart, bottom
                )
            } else {
                child.layout(left, y, right, bottom)
            }

            // Moves the cursor past the child, both of its margins and itemSpacing. The next
            // child's start margin is added when that child is placed.
            x += marginStart + marginEnd + child.measuredWidth + itemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // modeWidth holds the width spec's size and modeHeight holds the width spec's mode. The
        // two are passed together to resolveMeasuredSize for the width.
        val modeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(widthMeasureSpec)
        val widthFromAttr = MeasureSpec.getSize(widthMeasureSpec)
        val heightFromAttr = MeasureSpec.getSize(heightMeasureSpec)

        // This wrapping limit stays Int.MAX_VALUE, so no child wraps, unless the width spec's mode
        // is AT_MOST or EXACTLY. In those modes it becomes that spec's size.
        var parentWidth = Int.MAX_VALUE

        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.EXACTLY) {
            parentWidth = widthFromAttr
        }

        var flowLayoutWidth = 0
        // Height starts at the top padding and grows to the lowest child bottom. A new row begins
        // lineSpacing below it, matching onLayout's lastBottom.
        var flowLayoutHeight = paddingTop

        var x = paddingLeft
        var y = paddingTop

        val availableWidth = parentWidth - paddingRight

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) continue

            // measureChild applies this layout's specs and padding to the child's layout params.
            // Margins are not subtracted here; they are added only in the row arithmetic below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            var marginLeft = 0
            var marginRight = 0

            val childLayoutParams = child.layoutParams
            if (childLayoutParams is MarginLayoutParams) {
                marginLeft = childLayoutParams.leftMargin
                marginRight = childLayoutParams.rightMargin
            }

            if (x + marginLeft + child.measuredWidth > availableWidth && !singleLine) {
                x = paddingLeft
                y = flowLayoutHeight + lineSpacing
            }

            // right is the child's edge without its right margin, so flowLayoutWidth tracks the
            // furthest child edge across all rows.
            val right = x + marginLeft + child.measuredWidth
            val bottom = y + child.measuredHeight

            if (right > flowLayoutWidth) {
                flowLayoutWidth = right
            }

            // Height follows the lowest bottom of the placed children, so the tallest child in
            // its row counts.
            flowLayoutHeight = maxOf(flowLayoutHeight, bottom)
            x = right + marginRight + itemSpacing

            // Only the last child's right margin is added to the width, and only when that child
            // is not GONE, because GONE children skip the loop before this check.
            if (i == childCount - 1) {
                flowLayoutWidth += marginRight
            }
        }

        // Example: children ending at 290, a 10 px last right margin and 16 px right padding give
        // a content width of 316, which is then resolved against the spec.
        flowLayoutWidth += paddingRight
        flowLayoutHeight += paddingBottom

        setMeasuredDimension(
            resolveMeasuredSize(modeWidth, modeHeight, flowLayoutWidth),
            resolveMeasuredSize(heightFromAttr, MeasureSpec.getMode(heightMeasureSpec), flowLayoutHeight)
        )
    }

    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
    }
}
