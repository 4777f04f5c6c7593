/*
 * Maps backend Story entities into StoryItem UI models, resolving localized strings with the app
 * locale and hex colours into ints with fallbacks. mapStories maps each story through mapStory and
 * then passes the whole list to applyDynamicMode, which may have the StorySorter reorder it. The
 * filter supplies each item's storiesId and analytics fields, and also the key for reordering.
 */
package listing.stories

import android.graphics.Color
import app.device.LocaleSource
import app.stories.StoryItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.backend.entity.Story
import analytics.mapping.formatPriceRange
import slider.StorySorter

/**
 * Class for mapping [Story] to [StoryItem].
 */
class StoriesMapper(
    private val intelligentSlider: StorySorter,
    private val appLocale: LocaleSource
) {

    /**
     * Null input and any string that Color.parseColor rejects both come back as null, so each
     * caller picks its own default with the elvis operator.
     */
    fun parseColor(hexColor: String?): Int? {
        if (hexColor == null) {
            return null
        }
        return try {
            Color.parseColor(hexColor)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reordering runs once over the full mapped list, not per story.
     */
    fun mapStories(filter: Filter, stories: List<Story>): List<StoryItem> {
        return stories
            .map { mapStory(it, filter) }
            .applyDynamicMode(filter)
    }

    fun mapStory(
        story: Story,
        filter: Filter
    ): StoryItem {
        // Missing or unparsable colours fall back to white for the card and button text and green
        // for the button; fullscreen text and background colours stay null. Missing isFullscreen
        // and isPremium flags become false.
        return StoryItem(
            id = story.id,
            label = story.name.localizeString(appLocale),
            text = story.text.localizeString(appLocale),
            imageUrl = story.imageUrl,
            color = parseColor(story.colorHex) ?: Color.WHITE,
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
            fullscreenButtonName = story.fullscreenButton?.name?.localizeString(appLocale),
            fullscreenButtonColor = parseColor(story.fullscreenButton?.color) ?: Color.GREEN,
            fullscreenButtonTextColor = parseColor(story.fullscreenButton?.textColor) ?: Color.WHITE,
            fullscreenTextTitle = story.fullscreenText?.title?.localizeString(appLocale),
            fullscreenTextSubtitle = story.fullscreenText?.subtitle?.localizeString(appLocale),
            fullscreenTextColor = parseColor(story.fullscreenText?.textColor),
            fullwidthImageUrl = story.fullwidthImageUrl,
            fullscreenBgColor = parseColor(story.fullscreenBgColor),
        )
    }

    /**
     * This is a member extension, so it is callable only where the mapper is in scope.
     */
    fun List<StoryItem>.applyDynamicMode(filter: Filter): List<StoryItem> {
        // An empty list or a disabled STORIES_DYNAMIC_MODE toggle keeps the mapped order
        // unchanged.
        return if (isNotEmpty() && FeatureToggles.STORIES_DYNAMIC_MODE.isEnabled) {
            // The parent category id string used as the sort key is the same value mapStory stores
            // as storiesId.
            intelligentSlider.reorderStories(filter.getParentCategoryId().toString(), this)
        } else {
            this
        }
    }
}
