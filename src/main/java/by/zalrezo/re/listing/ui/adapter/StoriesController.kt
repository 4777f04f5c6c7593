/*
 * Feeds a list of story items into an Epoxy controller, building one story model per item with its
 * id, list position and the shared listener.
 */
package by.zalrezo.re.listing.ui.adapter

import app.listing.epoxy.StoryModel
import app.listing.epoxy.StoryModel_
import app.stories.StoryItem
import com.airbnb.epoxy.EpoxyController

class StoriesController(private val listener: StoryModel.StoryListener) : EpoxyController() {

    private var stories: List<StoryItem> = emptyList()

    override fun buildModels() {
        stories.forEachIndexed { index, storyItem ->
            StoryModel_()
                .id(storyItem.id)
                .position(index)
                .storyItem(storyItem)
                .listener(listener)
                .addTo(this)
        }
    }

    /**
     * Replacing the list does not redraw by itself; requestModelBuild schedules buildModels to run
     * over the new list.
     */
    fun setStories(stories: List<StoryItem>) {
        this.stories = stories
        requestModelBuild()
    }
}
