package window.layout

import android.content.Context
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor

/**
 * Interface for observing changes to the window layout
 */
interface WindowLayoutTracker {
    /**
     * Remove a previously registered callback from the listeners
     */
    fun removeListener(callback: Consumer<WindowLayoutInfo>)

    /**
     * Subscribe to window layout updates for a given [android.content.Context]
     * and deliver changes on the provided [Executor]
     */
    fun addListener(context: Context, executor: Executor, callback: Consumer<WindowLayoutInfo>)
}
