/*
 * Caps a FrameLayout's height at collapsedHeight while collapsed, and lets it take its full
 * content height when expanded. onMeasure first measures with the parent's specs, and re-measures
 * with a capped or unbounded height when the content reaches collapsedHeight. It then classifies
 * the result into a State and calls the listener only when that State changes. Changing
 * collapsedHeight or collapsed requests a new layout, which runs this measure again.
 */
package by.zalrezo.re.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.ExpandableFrameLayout.State.ALWAYS_EXPANDED
import by.zalrezo.re.ui.widget.ExpandableFrameLayout.State.COLLAPSED
import by.zalrezo.re.ui.widget.ExpandableFrameLayout.State.EXPANDED

class ExpandableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { COLLAPSED, EXPANDED, ALWAYS_EXPANDED }

    /**
     * Height limit in pixels used while collapsed. It can only be set from XML, where it defaults
     * to 1, and it stays 0 when the view is built without attributes.
     */
    var collapsedHeight = 0
        private set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Toggling this only requests a layout; the new State and the listener call come from the next
     * onMeasure.
     */
    var collapsed: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Holds the last reported State. It starts as COLLAPSED, so a first measure that also yields
     * COLLAPSED does not call the listener.
     */
    private var state: State = COLLAPSED

    var onStateChangeListener: OnStateChangeListener? = null

    interface OnStateChangeListener {
        fun onStateChanged(state: State)
    }

    init {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * When collapsed, a height at or above collapsedHeight is COLLAPSED, and a shorter height is
     * ALWAYS_EXPANDED because the content fits anyway. When not collapsed, the State is EXPANDED
     * whatever the height. With collapsedHeight 200, content of 500 is capped to 200 and gives
     * COLLAPSED, while content of 120 gives ALWAYS_EXPANDED.
     */
    private fun setUpState(measuredHeight: Int) {
        val expandedState = EXPANDED
        val infiniteExpandedState = ALWAYS_EXPANDED
        val newState = when {
            measuredHeight >= collapsedHeight && collapsed -> COLLAPSED
            measuredHeight <= collapsedHeight && collapsed -> infiniteExpandedState
            else -> expandedState
        }
        if (newState != this.state) {
            this.state = newState
            onStateChangeListener?.onStateChanged(newState)
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ExpandableFrameLayout, defStyleAttr, 0)

            try {
                collapsedHeight = typedArray.getDimensionPixelSize(R.styleable.ExpandableFrameLayout_collapsedHeight, 1)
                // Outside the layout editor the view starts collapsed unless the XML says
                // otherwise; in edit mode it defaults to expanded.
                collapsed = typedArray.getBoolean(R.styleable.ExpandableFrameLayout_isCollapsed, !isInEditMode)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun isCollapsed() : Boolean = collapsed

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The re-measure runs only when the first pass reaches collapsedHeight, so shorter content
        // keeps its first size. When collapsed, AT_MOST collapsedHeight makes the height the
        // smaller of the content and the limit. When expanded, UNSPECIFIED takes the content's
        // full height, even past the parent's limit.
        if (measuredHeight >= collapsedHeight) {
            val heightSpecs = if (collapsed) {
                MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            super.onMeasure(widthMeasureSpec, heightSpecs)
        }

        setUpState(measuredHeight)
    }
}
