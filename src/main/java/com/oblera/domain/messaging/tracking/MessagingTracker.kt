/*
 * Filters messaging events by class before handing matches to trackEvent.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent

abstract class MessagingTracker<T : MessagingBaseEvent>(val type: Class<T>) {

    fun <D : MessagingBaseEvent> track(event: D) {
        // Subclasses of T also match; any other event is silently ignored.
        if (type.isAssignableFrom(event.javaClass)) {
            trackEvent(event as T)
        }
    }

    abstract fun trackEvent(event: T)
}
