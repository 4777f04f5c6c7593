package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent
import com.oblera.domain.messaging.utils.Mockable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Responsible to handle all the usage of [MessagingTracker] throughout the messaging SDK. It
 * allows this SDK to register multiple trackers to track different events.
 */
@Mockable
open class TrackerManager {
    /**
     * Copy-on-write lets trackEvent iterate while trackers are added or removed from other threads
     * without a ConcurrentModificationException.
     */
    private val trackers = CopyOnWriteArrayList<MessagingTracker<*>>()

    /**
     * Returns false when the tracker is already registered, so the same tracker is never added
     * twice this way.
     */
    fun addTracker(tracker: MessagingTracker<*>) =
        if (!trackers.contains(tracker)) {
            trackers.add(tracker)
        } else {
            false
        }

    /**
     * Unlike addTracker, this path does not check for duplicates.
     */
    fun addTrackers(tracker: Collection<MessagingTracker<*>>) = trackers.addAll(tracker)

    fun removeTracker(tracker: MessagingTracker<*>) = trackers.remove(tracker)

    /**
     * Each tracker runs in its own coroutine; the returned jobs let callers wait for or cancel
     * them, and an empty list means no tracker is registered.
     */
    open fun <E : MessagingBaseEvent> trackEvent(event: E): List<Job> = trackers.map {
        GlobalScope.launch { it.track(event) }
    }

    fun clear() {
        trackers.clear()
    }

    companion object {
        /**
         * Manager instance
         */
        val instance = TrackerManager()
    }
}
