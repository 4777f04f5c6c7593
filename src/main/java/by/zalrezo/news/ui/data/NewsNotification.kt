/*
 * Holds a news notification shaped for the UI and converts the backend model into it through an
 * injectable Converter.
 */
package by.zalrezo.news.ui.data

import by.zalrezo.news.base.backend.model.NewsNotificationBE
import by.zalrezo.re.core.formatter.TimeFormatter

import javax.inject.Inject

data class NewsNotification constructor(
    val id: String,
    val subtitle: String,
    val title: String,
    val icon: String,
    var isRead: Boolean,
    val date: String?,
    val link: String
) {
    open class Converter @Inject constructor() {

        open fun fromNewsBE(newsBE: NewsNotificationBE): NewsNotification {
            // Arguments are positional and subtitle precedes title, so body fills subtitle and
            // header fills title. A null body becomes an empty subtitle, and a null createdAt
            // passes null to the formatter.
            return NewsNotification(
                newsBE.id,
                newsBE.body ?: "",
                newsBE.header,
                newsBE.icon,
                newsBE.isRead,
                TimeFormatter.formatDayMonthYear(newsBE.createdAt?.toLocalDate()?.toString()),
                newsBE.link
            )
        }

    }
}
