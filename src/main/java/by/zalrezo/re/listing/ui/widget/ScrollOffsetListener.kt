/*
 * Counts upward scroll distance within one gesture and fires once. A downward step or going idle
 * clears the sum.
 */
package by.zalrezo.re.listing.ui.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Sums up the distance scrolled upwards and calls [onThresholdPass] once it reaches
 * [thresholdOffset], then detaches itself.
 */
class ScrollOffsetListener(
    private val thresholdOffset: Int,
    private val onThresholdPass: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var offsetDy = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) offsetDy = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With threshold 100, dy of -40 then -70 gives 110 and fires; a positive dy in between
        // restarts the sum from 0.
        if (dy > 0) offsetDy = 0 else offsetDy += -dy
        // A threshold of 0 or less fires on the first onScrolled call.
        if (offsetDy >= thresholdOffset) {
            onThresholdPass()
            recyclerView.removeOnScrollListener(this)
        }
    }
}
