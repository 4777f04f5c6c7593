/*
 * Converts each Stories value into a StoryItem list, one per story in the same order, and emits it
 * downstream. Text fields are localized with the repository's app locale and colour strings are
 * parsed by the repository. The filter fills in the stories id from its parent category id, plus
 * the analytics category and search id.
 */
package by.zalrezo.re.listing.data.repository

import analytics.mapping.formatPriceRange
import android.graphics.Color
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import kotlinx.coroutines.flow.FlowCollector
import app.stories.StoryItem

class StoriesMapCollector(private val collector: FlowCollector<List<StoryItem>>, private val repository: ListingRepository, private val filter: Filter) : FlowCollector<StoriesInteractor.Stories> {
    override suspend fun emit(value: StoriesInteractor.Stories) {
        // An empty Stories value emits an empty list. When a colour is absent or parses to null,
        // the story colour and button text colour fall back to white and the button colour to
        // green, while fullscreen text and background colours stay null. Missing fullscreen and
        // premium flags default to false, and the button name is null without a button. labelRu
        // takes the name's ru value unlocalized.
        collector.emit(
            value.items.map { story ->
                StoryItem(
                    id = story.id,
                    label = story.name.localizeString(repository.appLocale),
                    text = story.text.localizeString(repository.appLocale),
                    imageUrl = story.imageUrl,
                    color = repository.parseColor(story.colorHex) ?: Color.WHITE,
                    actionData = story.actionData,
                    storiesId = filter.getParentCategoryId().toString(),
                    analyticalData = StoryItem.AnalyticalData(
                        category = filter.formatPriceRange(),
                        labelRu = story.name.ru,
                        searchId = filter.queryLabel
                    ),
                    fullscreenImageUrl = story.fullscreenImageUrl,
                    isFullscreen = story.isFullscreen ?: false,
                    isPremium = story.isPremium ?: false,
                    fullscreenButtonName = story.fullscreenButton?.let { button ->
                        button.name?.localizeString(repository.appLocale)
                    },
                    fullscreenButtonColor = repository.parseColor(story.fullscreenButton?.color)
                        ?: Color.GREEN,
                    fullscreenButtonTextColor = repository.parseColor(story.fullscreenButton?.textColor)
                        ?: Color.WHITE,
                    fullscreenTextTitle = story.fullscreenText?.let { text ->
                        text.title?.localizeString(repository.appLocale)
                    },
                    fullscreenTextSubtitle = story.fullscreenText?.let { text ->
                        text.subtitle?.localizeString(repository.appLocale)
                    },
                    fullscreenTextColor = repository.parseColor(story.fullscreenText?.textColor),
                    fullwidthImageUrl = story.fullwidthImageUrl,
                    fullscreenBgColor = repository.parseColor(story.fullscreenBgColor)
                )
            }
        )
    }
}
