/*
 * Forwards each story list downstream, reordered by the repository's intelligent slider under the
 * filter's parent category id when the list is non-empty and the dynamic-mode toggle is on.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import app.stories.StoryItem

class DynamicModeCollector(private val collector: FlowCollector<List<StoryItem>>, private val repository: ListingRepository, private val filter: Filter) : FlowCollector<List<StoryItem>> {
    override suspend fun emit(value: List<StoryItem>) {
        collector.emit(
            if (value.isNotEmpty() && FeatureToggles.STORIES_DYNAMIC_MODE.isEnabled) {
                repository.intelligentSlider.reorderStories(filter.getParentCategoryId().toString(), value)
            } else {
                value
            }
        )
    }
}
