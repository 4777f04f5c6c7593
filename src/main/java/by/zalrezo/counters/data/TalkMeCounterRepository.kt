package by.zalrezo.counters.data

import by.zalrezo.messaging.base.backend.rest.CounterApi as TalkMeCounterApi

/**
 * The number of the user's unread messages, from GET v1/conversations/unread_count.
 */
class TalkMeCounterRepository(private val api: TalkMeCounterApi) {

    suspend fun getUnreadMessagesCount(): Int = api.getUnreadCount().count
}
