package com.oblera.domain.messaging.utils

import android.os.SystemClock
import androidx.test.espresso.IdlingResource
import java.util.Date
import timber.log.Timber

/***
 * Base idling resource that keeps track of busy/idle transitions and optionally logs them.
 */
abstract class BaseIdlingResource(val debug: Boolean = true) :
    IdlingResource {

    @Volatile
    private var resourceCallback: IdlingResource.ResourceCallback? = null

    @Volatile
    private var becameBusyAt: Long = 0

    @Volatile
    private var becameIdleAt: Long = 0


    /**
     * Samples isIdleNow before the subclass flips its flag, so the busy timestamp is only reset on
     * an idle-to-busy transition and repeated busy events keep the first start time.
     */
    fun eventOccurs(customEvent: String = "") {
        val isIdle = isIdleNow
        if (isIdle) {
            becameBusyAt = SystemClock.uptimeMillis()
        }
        if (debug) {
            Timber.d(
                "BaseIdlingResource: resource %s working since %s and %s %s",
                name,
                Date(becameBusyAt),
                if (isIdle) "wasIdle" else "wasNotIdle",
                customEvent
            )
        }
    }

    /**
     * Notifies Espresso before the subclass marks itself idle; the logged duration is meaningful
     * only after eventOccurs has set becameBusyAt, otherwise it is measured from zero.
     */
    fun idle() {
        resourceCallback?.onTransitionToIdle()
        becameIdleAt = SystemClock.uptimeMillis()
        val timeWasNotIdle = becameIdleAt - becameBusyAt
        if (debug) {
            Timber.d(
                "BaseIdlingResource: resource %s went stop! (Time spent not stop: %s)",
                name,
                timeWasNotIdle
            )
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p><b>This method is to be called by Espresso only and triggered by Espresso only</b>, it does not have
     * any puprose to the application itself.</p>
     *
     * @param resourceCallback the callback to call when the resource is considered stop
     * @see IdlingResource#registerIdleTransitionCallback(IdlingResource.ResourceCallback)
     */
    override fun registerIdleTransitionCallback(resourceCallback: IdlingResource.ResourceCallback?) {
        // Stored as volatile because Espresso registers from its own thread while idle() may be
        // called from app threads.
        this.resourceCallback = resourceCallback
    }
}
