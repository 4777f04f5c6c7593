package com.oblera.domain.messaging.repositories.source.unreadcounter

import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * Memory cache of the last unread counter per user. The locator keeps one for the process and
 * empties it when the session is closed.
 */
class UnreadCounterMemCache : UnreadCounterDataSource {

    private val counters: MutableMap<String, Long> = ConcurrentHashMap()

    override fun getUnreadCounter(userId: String): Observable<Long> =
        counters[userId]?.let { Observable.just(it) } ?: Observable.empty()

    override fun populate(userId: String, unread: Long) {
        counters[userId] = unread
    }

    /** Forgets the stored counter of [userId], so the next query reaches the next source. */
    fun invalidate(userId: String) {
        counters.remove(userId)
    }

    fun clear() {
        counters.clear()
    }
}
