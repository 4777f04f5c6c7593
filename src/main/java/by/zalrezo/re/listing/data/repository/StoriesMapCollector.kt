package by.zalrezo.re.listing.data.repository

import analytics.formatPriceRange
import android.graphics.Color
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import kotlinx.coroutines.flow.FlowCollector
import app.stories.StoryItem

/**
 * Maps every story to a StoryItem, localizing text with the repository locale and falling back to
 * fixed colors where parsing fails.
 */
class StoriesMapCollector(private val collector: FlowCollector<List<StoryItem>>, private val repository: ListingRepository, private val filter: Filter) : FlowCollector<StoriesInteractor.StoriesResult> {
    override suspend fun emit(value: StoriesInteractor.StoriesResult) {
        // Emits one list per upstream result, so an empty items list still emits an empty list.
        collector.emit(
            value.items.map { story ->
                StoryItem(
                    id = story.id,
                    name = story.name.localizeString(repository.appLocale),
                    text = story.text.localizeString(repository.appLocale),
                    imageUrl = story.imageUrl,
                    colorArgb = repository.parseHexColor(story.colorHex) ?: Color.WHITE,
                    actionData = story.actionData,
                    categoryId = filter.parentCategoryId.toString(),
                    analyticalData = StoryItem.AnalyticalData(
                        priceRange = filter.formatPriceRange(),
                        name = story.name.ru,
                        queryLabel = filter.queryLabel
                    ),
                    fullscreenImageUrl = story.fullscreenImageUrl,
                    isFullscreen = story.isFullscreen ?: false,
                    isPremium = story.isPremium ?: false,
                    fullscreenButtonName = story.fullscreenButton?.let { button ->
                        button.name?.localizeString(repository.appLocale)
                    },
                    fullscreenButtonColor = repository.parseHexColor(story.fullscreenButton?.color)
                        ?: Color.GREEN,
                    fullscreenButtonTextColor = repository.parseHexColor(story.fullscreenButton?.textColor)
                        ?: Color.WHITE,
                    fullscreenTextTitle = story.fullscreenText?.let { text ->
                        text.title?.localizeString(repository.appLocale)
                    },
                    fullscreenTextSubtitle = story.fullscreenText?.let { text ->
                        text.subtitle?.localizeString(repository.appLocale)
                    },
                    fullscreenTextColor = repository.parseHexColor(story.fullscreenText?.textColor),
                    fullwidthImageUrl = story.fullwidthImageUrl,
                    fullscreenBgColor = repository.parseHexColor(story.fullscreenBgColor)
                )
            }
        )
    }
}
