package com.oblera.domain.messaging.repositories.source.unreadcounter

import com.fenlelia.messaging.core.conversation.data.datasource.unreadcounter.UnreadCounterApiRest
import io.reactivex.Observable

/**
 * Reads the unread counter from the server (GET api/hal/{userId}/counter).
 */
class UnreadCounterApiClient(private val unreadCounterApiRest: UnreadCounterApiRest) : UnreadCounterDataSource {

    // null drops the withPollingTime query parameter: the polling period is the configuration's
    override fun getUnreadCounter(userId: String): Observable<Long> =
        unreadCounterApiRest.getCounter(userId, null)
            .map { it.unread }
            .toObservable()

    // The server is the origin of the counter: nothing to store
    override fun populate(userId: String, unread: Long) = Unit
}
