package app.storage

import cloud.mindbox.mobile_sdk.models.Event

/**
 * Event storage
 */
interface EventStore {
    /**
     * Insert event to queue
     */
    fun insert(event: Event)

    /**
     * Get events from queue
     */
    fun getAll(): List<Event>

    /**
     * Delete events from queue
     */
    fun deleteEvents(events: List<Event>)

    /**
     * Delete all events data
     */
    fun deleteAll()

    /**
     * Delete events with the given transaction id
     */
    fun deleteByTransactionId(transactionId: String)
}
