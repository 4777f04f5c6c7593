package listing.mapping

import app.stories.StoryItem
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Moshi
import serialization.ActionDataAdapterFactory

object FullscreenStoryMapper {
    fun toFullscreenStoryItem(
        storyItem: StoryItem,
    ): FullscreenStoryItem {
        return FullscreenStoryItem(
            id = storyItem.id.toString(),
            fullscreenImageUrl = storyItem.fullscreenImageUrl,
            premium = storyItem.premium,
            fullscreenButtonColor = storyItem.fullscreenButtonColor,
            fullscreenButtonName = storyItem.fullscreenButtonName,
            fullscreenButtonTextColor = storyItem.fullscreenButtonTextColor,
            fullscreenTextTitle = storyItem.fullscreenTextTitle,
            fullscreenTextSubtitle = storyItem.fullscreenTextSubtitle,
            fullscreenTextColor = storyItem.fullscreenTextColor,
            fullscreenBgImage = storyItem.fullwidthImageUrl,
            fullscreenBgColor = storyItem.fullscreenBgColor,
            actionDataStringJSON = toJson2(storyItem.actionData),
        )
    }

    /**
     * A new Moshi instance is built on each call, and ActionDataAdapterFactory is registered so
     * ActionData can be serialized.
     */
    fun toJson2(actionData: ActionData): String {
        val moshi2 = Moshi.Builder()
            .add(ActionDataAdapterFactory())
            .build()
        return moshi2.adapter(ActionData::class.java).toJson(actionData)
    }
}
