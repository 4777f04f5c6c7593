package by.zalrezo.counters.data

import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi

/**
 * The number of unread news in the first page of GET /notification-center/v1/messages.
 */
class NewsCounterRepository(private val api: NewsCounterApi) {

    suspend fun getNewsCounter(): Int =
        api.getNews().data?.newsNotifications?.count { !it.isRead } ?: 0
}
