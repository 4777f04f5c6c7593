/*
 * Holds a news notification for display and builds it from the backend model through the nested
 * mapper.
 */
package app.news.notifications

import app.format2.DateFormatter
import by.zalrezo.news.base.backend.model.NewsNotificationBE

data class NewsNotification(
    val id: String,
    val subtitle: String,
    val title: String,
    val icon: String,
    var isRead: Boolean,
    val date: String?,
    internal val link: String,
) {
    open class NewsNotificationMapper {
        open fun map(newsBE: NewsNotificationBE): NewsNotification {
            // The arguments are positional, so body becomes subtitle and header becomes title. A
            // null body turns into an empty string, and createdAt is passed through DateFormatter.
            return NewsNotification(
                newsBE.id,
                newsBE.body.orEmpty(),
                newsBE.header,
                newsBE.icon,
                newsBE.isRead,
                DateFormatter.formatDate(newsBE.createdAt),
                newsBE.link,
            )
        }
    }
}
