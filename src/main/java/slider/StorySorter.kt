/*
 * Rotates a story list so that it begins at the index chosen by pickStartIndex, keeping the cyclic
 * order. Both tracking methods only record a click through SliderPreferences. pickStartIndex keeps
 * the first story with the highest weighted score.
 */
package slider

import app.stories.StoryItem

public class StorySorter(private val sliderPreferences: SliderPreferences) {

    companion object

    // Scores every story by its position, clicks and views and starts the slider at the best scored one.

    fun trackClick(sliderId: String, itemId: String) =
        sliderPreferences.recordClick(sliderId, itemId)

    fun trackItemClick(sliderId: String, itemId: String) =
        sliderPreferences.recordClick(sliderId, itemId)

    /**
     * Example: five stories with start index 2 come back as [2,3,4,0,1]. Start 0 keeps the order,
     * and an empty list stays empty.
     */
    fun reorderStories(sliderId: String, originalStories: List<StoryItem>): List<StoryItem> {
        val reorderedStories = mutableListOf<StoryItem>()

        // calculate new start index in stories based on scoring.
        val newStartIndex = pickStartIndex(sliderId, originalStories)

        // add items from new index to the end of list
        reorderedStories.addAll(originalStories.subList(newStartIndex, originalStories.size))
        // add items from start of list till the new start index
        reorderedStories.addAll(originalStories.subList(0, newStartIndex))

        return reorderedStories
    }

    fun pickStartIndex(sliderId: String, stories: List<StoryItem>): Int {
        val ids = stories.map { it.id.toString() }
        // Float.MIN_VALUE is the smallest positive float, so a score of 0 or NaN never wins and
        // the index stays 0.
        var maxScore = Float.MIN_VALUE
        var index = 0

        val clicks = ids.map { sliderPreferences.getClicks(sliderId, it) }
        // The baselines are the first story's counts plus 1, the same offset each story gets
        // inside the loop.
        val minClicks = (clicks.firstOrNull() ?: 1) + 1

        val views = ids.map { sliderPreferences.getViews(sliderId, it) }
        val minViews = (views.firstOrNull() ?: 1) + 1

        val storyCap = stories.size - 1

        stories.forEachIndexed { i, story ->
            val clicks = (sliderPreferences.getClicks(sliderId, story.id.toString()) + 1)
            val views = (sliderPreferences.getViews(sliderId, story.id.toString()) + 1)

            val score = scoreStory(
                minClicks = minClicks,
                minViews = minViews,
                storyCap = storyCap,
                storyLocation = i,
                storyClicks = clicks,
                storyViews = views,
            )
            if (score > maxScore) {
                maxScore = score
                index = i
            }
        }
        return index
    }

    fun scoreStory(
        minClicks: Int,
        minViews: Int,
        storyCap: Int,
        storyClicks: Int,
        storyViews: Int,
        storyLocation: Int,
    ): Float {
        val locationScoreWeight = 0.25f
        val viewsScoreWeight = 0.25f
        val clicksScoreWeight = 0.5f

        // With 5 stories (storyCap 4), index 0 scores 0.25 and index 2 scores 0.125. A single
        // story makes this 0/0, which is NaN.
        val locationScore: Float =
            (storyCap - storyLocation).toFloat() / storyCap.toFloat() * locationScoreWeight
        // Int division happens before widening. With minClicks 3, storyClicks 2 gives 1, so the
        // term is 0.5, while storyClicks 4 gives 0.
        val clicksScore: Float = minClicks / storyClicks * clicksScoreWeight
        val viewsScore: Float = minViews / storyViews * viewsScoreWeight

        return locationScore + clicksScore + viewsScore
    }
}
