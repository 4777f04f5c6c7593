/*
 * Loads news notifications page by page and publishes the results as NewsState values on
 * newsState. The Paginator asks shouldLoadNextPage and calls onNextPage, and getNews appends each
 * page using nextPageToken. Delete, open and mark-read actions first take a snapshot through
 * newsList and post Loading. When the repository call finishes they post Success with the changed
 * or unchanged snapshot. Because newsList keeps returning the cached list during Loading and
 * Error, these snapshots survive the interim states.
 */
package by.zalrezo.news.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.news.data.NewsRepository
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import app.news.notifications.NewsNotification
import app.notification.NotificationCenterTracker
import by.zalrezo.core.android.utils.Paginator
import result.fold
import javax.inject.Inject

class NewsVM @Inject constructor(
    private val mediator: FeatureProvider,
    private val newsRepository: NewsRepository,
    private val tracker: NotificationCenterTracker
) : BaseViewModel(), Paginator.Callback {

    /**
     * Null both before the first load and after a page with no next page, so no page is ever
     * requested until getNews is called directly.
     */
    private var nextPageToken: String? = null
    val newsState = MutableLiveData<NewsState>()
    private var loadJob: Job? = null

    init {
        tracker.trackCenterClick()
    }

    override fun isLastPage(): Boolean {
        return nextPageToken == null
    }

    override fun shouldLoadNextPage(): Boolean {
        // A null loadJob compares as null, not false, so paging stays off before the first load
        // and while a load is running.
        return nextPageToken != null && loadJob?.isActive == false
    }

    override fun onNextPage() {
        getNews()
    }

    private var lastNews: List<NewsNotification> = emptyList()

    /**
     * Success refreshes the cache, Loading and Error return the cached list, and Empty or no value
     * clear it. For example, during Loading after a 3-item Success it still returns those 3 items.
     */
    val newsList: List<NewsNotification>
        get() = when (val state = newsState.value) {
            is NewsState.Success -> state.news.also { lastNews = it }
            NewsState.Loading, is NewsState.Error -> lastNews
            else -> emptyList<NewsNotification>().also { lastNews = it }
        }

    fun deleteNewsNotification(newsNotificationId: String) {
        // The snapshot must be taken before Loading is posted, although the cache would cover it
        // either way.
        val currentNews = this.newsList
        newsState.value = NewsState.Loading
        viewModelScope.launch {
            newsRepository.deleteNewsNotification(newsNotificationId).fold(onSuccess = {
                tracker.trackDeleteClick()
                val newNews = currentNews.toMutableList()
                val currentNotification = newNews.find { it.id == newsNotificationId }
                currentNotification?.let { newNews.remove(it) }
                if (newNews.isEmpty()) {
                    // Deleting the only remaining item shows Empty instead of an empty Success.
                    newsState.value = NewsState.Empty
                } else {
                    newsState.value = NewsState.Success(newNews)
                }
            }, onFailure = {
                newsState.value = NewsState.Success(currentNews)
            })
        }
    }

    fun getNews() {
        loadJob = viewModelScope.launch {
            // With no token the result replaces the list. Otherwise it is appended: 20 cached
            // items plus a 10-item page gives Success with 30.
            val currentNews = if (nextPageToken == null) emptyList() else newsList
            newsState.value = NewsState.Loading
            newsRepository.getNews(nextPageToken).fold(
                onSuccess = { newsSlice ->
                    if (currentNews.isEmpty() && newsSlice.news.isEmpty()) {
                        newsState.value = NewsState.Empty
                    } else {
                        newsState.value = NewsState.Success(currentNews + newsSlice.news)
                        // The token is only updated on this branch, so an empty first page leaves
                        // it null.
                        nextPageToken = newsSlice.nextPage
                    }
                },
                onFailure = { e ->
                    newsState.value = NewsState.Error(e)
                }
            )
        }
    }

    fun onNewsNotifClick(context: Context, notificationId: String) {
        val currentNews = this.newsList
        if (currentNews.isEmpty()) {
            return
        }
        // An unknown id returns without posting Loading.
        val notification = currentNews.find { it.id == notificationId } ?: return
        newsState.value = NewsState.Loading
        val link = notification.link
        viewModelScope.launch {
            // Both repository calls run one after the other in this coroutine, so the link is
            // still opened after markAsRead fails. On success the flag is set on the shared item
            // object, so the later Success shows it as read.
            if (!notification.isRead) {
                newsRepository.markAsRead(notification.id).fold(onSuccess = {
                    tracker.trackLookClick()
                    currentNews.find { it.id == notificationId }?.isRead = true
                }, onFailure = {
                    newsState.value = NewsState.Success(currentNews)
                })
            }
            // Either outcome restores the snapshot list after starting an activity.
            newsRepository.resolveDeeplink(link).fold(onSuccess = { deeplinkData ->
                // Falls back to the web view when the link can't be resolved to a screen
                val intent = deeplinkData?.let { mediator.actionDataRouter.createIntent(it, context) }
                    ?: WebViewActivity.createIntent(context, link)
                context.startActivity(intent)
                newsState.value = NewsState.Success(currentNews)
            }, onFailure = {
                context.startActivity(WebViewActivity.createIntent(context, link))
                newsState.value = NewsState.Success(currentNews)
            })
        }
    }

    fun countUnread(): Int {
        // Counts the cached list during Loading or Error, and 0 when the state is Empty.
        return this.newsList.count { !it.isRead }
    }

    fun markAllAsRead() {
        val currentNews = this.newsList
        newsState.value = NewsState.Loading
        viewModelScope.launch {
            // On success every item in the snapshot is flagged read in place before it is posted
            // again.
            newsRepository.markAsRead().fold(onSuccess = {
                tracker.trackReadClick()
                currentNews.forEach { notification -> notification.isRead = true }
                newsState.value = NewsState.Success(currentNews)
            }, onFailure = {
                newsState.value = NewsState.Success(currentNews)
            })
        }
    }

    sealed class NewsState {
        object Loading : NewsState()
        class Success(val news: List<NewsNotification>) : NewsState()
        class Error(val error: Throwable) : NewsState()
        object Empty : NewsState()
    }
}
