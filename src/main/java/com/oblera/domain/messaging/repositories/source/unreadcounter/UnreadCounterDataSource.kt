package com.oblera.domain.messaging.repositories.source.unreadcounter

import io.reactivex.Observable

/**
 * A source of the user's unread-messages counter, as CounterRepository queries it: the memory cache
 * first, then the API client.
 */
interface UnreadCounterDataSource {

    /** Emits the unread counter of [userId]; a source that has none completes without an item. */
    fun getUnreadCounter(userId: String): Observable<Long>

    /** Stores a counter another source found (only the memory cache keeps it). */
    fun populate(userId: String, unread: Long)
}
