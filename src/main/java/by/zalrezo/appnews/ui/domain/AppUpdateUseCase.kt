/*
 * Supplies the next app news item and turns it into the data the news screen shows, recording
 * along the way that it was shown.
 */
package by.zalrezo.appnews.ui.domain

import app.mapping.AppNewsMapper
import app.news.model.AppNewsTransferData
import app.news4.AppNewsProvider
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager

class AppUpdateUseCase(
    private val appNewsRepository: AppNewsProvider,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
    private val formatter: AppNewsMapper,
) {

    fun prepareNews(news: AppNews): AppNewsTransferData {
        // These two calls run on every prepareNews before mapping, so call it only for news that
        // will be displayed.
        appNewsRepository.markNewsShown()
        zalrezoAppUpdateManager.dismissUpdate()

        return AppNewsTransferData(
            newsId = news.id,
            tips = formatter.mapContent(news),
            buttons = formatter.mapButtons(news),
            shouldShowCloseButton = news.shouldShowCloseButton,
            backgroundColor = news.backgroundColor
        )
    }

    fun getNews(): AppNews? = appNewsRepository.getNewsToShow()
}
