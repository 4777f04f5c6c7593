/*
 * Converts a StoryItem into the FullscreenStoryItem that the listing UI uses, copying the
 * fullscreen display fields one to one. The numeric id becomes a string. The action data goes
 * through toJson, so the result carries it as JSON text rather than as an object.
 */
package listing.mapping

import app.stories.StoryItem
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Moshi

object FullscreenStoryMapper {
    fun toFullscreenStoryItem(
        storyItem: StoryItem,
    ): FullscreenStoryItem {
        // Only the title, subtitle, colours, image URLs and button fields are copied; no value is
        // checked or defaulted here.
        return FullscreenStoryItem(
            storyId = storyItem.id.toString(),
            fullscreenImageUrl = storyItem.fullscreenImageUrl,
            isPremium = storyItem.isPremium,
            buttonColor = storyItem.fullscreenButtonColor,
            buttonText = storyItem.fullscreenButtonName,
            buttonTextColor = storyItem.fullscreenButtonTextColor,
            title = storyItem.fullscreenTextTitle,
            subtitle = storyItem.fullscreenTextSubtitle,
            textColor = storyItem.fullscreenTextColor,
            fullwidthImageUrl = storyItem.fullwidthImageUrl,
            fullscreenBgColor = storyItem.fullscreenBgColor,
            actionDataJson = toJson(storyItem.actionData),
        )
    }

    /**
     * A new Moshi instance is built on each call; ActionData is serialized by its generated
     * adapter.
     */
    fun toJson(actionData: ActionData): String {
        val moshi = Moshi.Builder()
            .build()
        // Nothing is caught, so any failure in adapter lookup or serialization reaches the caller
        // of toFullscreenStoryItem.
        return moshi.adapter(ActionData::class.java).toJson(actionData)
    }
}
