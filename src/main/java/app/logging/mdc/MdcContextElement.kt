/*
 * Carries an MDC snapshot into coroutines. The snapshot is installed on each thread that resumes
 * the coroutine, and that thread's previous map is put back when the coroutine suspends or ends.
 */
package app.logging.mdc

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.slf4j.MDC

class MdcContextElement(
    val contextMap: Map<String, String>? = MDC.getCopyOfContextMap()
) : AbstractCoroutineContextElement(Key), ThreadContextElement<Map<String, String>?> {
    companion object Key : CoroutineContext.Key<MdcContextElement>

    override fun updateThreadContext(context: CoroutineContext): Map<String, String>? {
        /**
         * The map is copied before it is overwritten so that restoreThreadContext can put it back.
         */
        val oldState = MDC.getCopyOfContextMap()
        restoreMdc(contextMap)
        return oldState
    }

    fun restoreMdc(contextMap: Map<String, String>?) {
        // A null map clears the MDC, since there is no map to set.
        if (contextMap == null) {
            MDC.clear()
        } else {
            MDC.setContextMap(contextMap)
        }
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Map<String, String>?) {
        restoreMdc(oldState)
    }
}
