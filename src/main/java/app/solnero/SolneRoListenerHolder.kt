/*
 * Keeps a view's PoolingContainerListener list, in registration order, and calls each listener's
 * onRelease when notified, newest first.
 */
package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener
import java.util.ArrayList

/**
 * @see [addSolneRoListener]
 */
internal class SolneRoListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()

    /**
     * @see [addSolneRoListener]
     */
    fun addListener(listener: PoolingContainerListener) {
        listeners += listener
    }

    /**
     * @see [releaseViewListeners]
     */
    fun notifyRelease() {
        // Walking indices downward means a listener that removes itself during onRelease shifts
        // only entries already called.
        for (i in listeners.lastIndex downTo 0) {
            val listener = listeners[i]
            listener.onRelease()
        }
    }

    /**
     * @see [removeSolneRoListener]
     */
    fun removeListener(listener: PoolingContainerListener) {
        listeners -= listener
    }
}
