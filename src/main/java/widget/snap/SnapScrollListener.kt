/*
 * Reports the item that a SnapHelper has settled on once a RecyclerView stops scrolling.
 * Subclasses receive that adapter position in onSnapPositionChanged.
 */
package widget.snap

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

abstract class SnapScrollListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so no callback fires during a drag or fling. Settling
        // twice on the same item reports the same position twice.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
            if (snapView != null) {
                val snapPosition = recyclerView.layoutManager?.getPosition(snapView)
                // The callback is skipped when no snap view is found. A null position, which
                // happens when there is no layout manager, becomes NO_POSITION.
                onSnapPositionChanged(snapPosition ?: RecyclerView.NO_POSITION)
            }
        }
    }

    /**
     * Called when a snap position is changed.
     *
     * @param position the position of the snapped item.
     */
    abstract fun onSnapPositionChanged(position: Int)
}
