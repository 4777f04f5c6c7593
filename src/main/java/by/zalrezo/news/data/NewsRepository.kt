/*
 * Runs each news API call through result on the IO dispatcher, turning the backend response into
 * mapped notifications plus a next-page token for paging. Deeplink lookup is passed straight to
 * the deeplinks repository, without that wrapping.
 */
package by.zalrezo.news.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.deeplinks.base.DeeplinksRepository
import by.zalrezo.news.base.backend.NewsApi
import app.news.notifications.NewsNotification
import app.news.notifications.NewsNotification.NewsNotificationMapper
import okhttp3.ResponseBody
import result.Result2
import retrofit2.Response

open class NewsRepository(
    private val newsApi: NewsApi,
    private val deeplinksRepository: DeeplinksRepository,
    private val dispatchers: DispatcherProvider,
    private val converter: NewsNotificationMapper
) {
    data class Data(
        val news: List<NewsNotification>,
        val nextPage: String?
    )

    suspend fun deleteNewsNotification(id: String) =
        result(dispatchers.io) { newsApi.deleteNewsNotification(id) }

    suspend fun getNews(page: String?) = result(dispatchers.io) {
        newsApi.getNews(nextPage = page).run {
            // A null data field gives an empty list and a null nextPage instead of an error.
            Data(
                news = data?.newsNotifications?.map(converter::map) ?: emptyList(),
                nextPage = data?.nextPage
            )
        }
    }

    suspend fun markAsRead(id: String? = null): Result2<Response<ResponseBody>> {
        // With no id, an empty parameter map is sent; otherwise one "ids" entry holds the single
        // id.
        val paramMap: Map<String, List<String>> = if (id == null) emptyMap() else
            mapOf(
                "ids" to listOf(id)
            )
        return result(dispatchers.io) { newsApi.markAsRead(paramMap) }
    }

    suspend fun resolveDeeplink(link: String) = deeplinksRepository.getActionByUrl(link)
}
