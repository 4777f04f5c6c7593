/*
 * Smooth-scrolls the holder's ancestor list, if found, to the stored adapter position.
 */
package adview.models

class ScrollToBodyRunnable(
    private val bodyViewHolder: BodyViewHolder,
    private val targetPosition: Int
) : Runnable {
    override fun run() {
        bodyViewHolder.recyclerView?.smoothScrollToPosition(targetPosition)
    }
}
