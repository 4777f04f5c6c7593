package by.zalrezo.news.ui.adapter

import android.content.Context
import app.news.notifications.NewsNotification
import by.zalrezo.news.ui.adapter.viewholder.MarkAllReadModel
import by.zalrezo.news.ui.adapter.viewholder.NewsModel
import by.zalrezo.news.ui.adapter.viewholder.markAllRead
import by.zalrezo.news.ui.adapter.viewholder.news
import com.airbnb.epoxy.EpoxyController

/**
 * Builds the news list: a "mark all as read" row while any item is unread, then one row per
 * notification in list order. Row clicks go to the callbacks.
 */
class NewsController(
    private val context: Context,
    private val callbacks: Callbacks,
) : EpoxyController() {

    private var items: List<NewsNotification> = emptyList()

    /**
     * Replaces the shown list and schedules a rebuild.
     */
    fun setNews(news: List<NewsNotification>) {
        items = news
        requestModelBuild()
    }

    override fun buildModels() {
        if (items.any { !it.isRead }) {
            markAllRead {
                id("mark_all_read")
                listener(callbacks)
            }
        }
        items.forEach { item ->
            news {
                id(item.id)
                notifId(item.id)
                icon(item.icon)
                title(item.title)
                subtitle(item.subtitle)
                date(item.date)
                isRead(item.isRead)
                listener(callbacks)
            }
        }
    }

    interface Callbacks : NewsModel.ViewHolder.Listener, MarkAllReadModel.ViewHolder.Listener
}
