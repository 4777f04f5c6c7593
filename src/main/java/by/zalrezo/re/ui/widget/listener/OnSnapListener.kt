/*
 * A scroll listener that waits for a RecyclerView to come to rest, asks the given SnapHelper which
 * view is snapped, and passes that view's position to the subclass's onSnap.
 */
package by.zalrezo.re.ui.widget.listener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

abstract class OnSnapListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // No callback fires when findSnapView returns null.
            val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
            val layoutManager = recyclerView.layoutManager
            onSnap(layoutManager?.getPosition(snapView) ?: RecyclerView.NO_POSITION)
        }
    }

    abstract fun onSnap(position: Int)
}
