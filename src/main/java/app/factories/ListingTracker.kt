/*
 * Collects listing-screen analytics. Advert impressions and story clicks go to the Rudder tracker.
 * Named events and the screen view go to the Firebase logger. Story views and clicks are also
 * reported to the story sorter. Phase timers from the screen load tracker time each loading step.
 * Each start method stores a freshly started timer in a field, and the matching finish method ends
 * it with a success flag and then clears the field. A finish without a prior start therefore does
 * nothing, and a second start replaces the stored timer without finishing it.
 */
package app.factories

import analytics.AnalyticsTracker
import analytics.events2.ClickRudderEvent
import analytics.firebase.AnalyticsLogger
import android.app.Activity
import app.analytics.PhaseTimer
import app.analytics.ScreenLoadTracker
import app.stories.StoryItem
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import slider.StorySorter
import rudder.RudderSearch

class ListingTracker(
    private val firebaseAnalytics: AnalyticsLogger,
    private val intelligentSlider: StorySorter,
    private val screenPerformanceTracker: ScreenLoadTracker,
    private val tracker: AnalyticsTracker,
) {
    /**
     * Positions already reported as viewed. Only true is ever stored, and entries stay until
     * clearShownPositions is called.
     */
    private val shownPositions = mutableMapOf<Int, Boolean>()
    private var storiesLoad: PhaseTimer? = null
    private var filtersLoad: PhaseTimer? = null
    /**
     * These three timers are public and can be read or replaced from outside, unlike the stories
     * and filters timers.
     */
    var firstPageAdvertsFetch: PhaseTimer? = null
    var defaultLoad: PhaseTimer? = null
    var firstPageAdvertsTimer: PhaseTimer? = null

    fun trackAdvertView(
        order: Int,
        position: Int,
        rudderListingViewEvent: ListingViewEvent?
    ) {
        // Deduplication uses position alone, so a second view at the same position is skipped even
        // with a different order. The flag is set only after the event has been handed to the
        // tracker.
        if (shownPositions[position] == true) return
        tracker.track(AdvertViewEvent(order, position, rudderListingViewEvent))
        shownPositions[position] = true
    }

    fun trackAddButtonClick() {
        firebaseAnalytics.logEvent("ka_ai_addbutton")
    }

    fun trackFiltersClick(source: String) {
        // Any source other than "search" or "menu" logs nothing.
        when (source) {
            "search" -> {
                firebaseAnalytics.logEvent("ka_filters_loupe_icon")
            }
            "menu" -> {
                firebaseAnalytics.logEvent("ka_filters_filter_button")
            }
        }
    }

    fun trackScreenView(activity: Activity?) {
        // Without an activity no screen view is logged.
        activity ?: return
        firebaseAnalytics.trackScreen(activity, "ka_screen_listing")
    }

    fun trackStoryClick(storyItem: StoryItem, position: Int) {
        // The storiesId and the story id are passed here, as trackStoryView passes them.
        intelligentSlider.trackItemClick(storyItem.storiesId, storyItem.id.toString())

        // When the story has no analytical data or no search id, the Rudder event below is sent
        // with an empty search id.
        firebaseAnalytics.logEvent("ka_stories")
        tracker.track(
            ClickRudderEvent(
                "Collection ad clicked",
                RudderObject(
                    id = "content:stories:element:${storyItem.id}",
                    type = RudderObject.Type.UI_ELEMENT,
                    position = position,
                    name = storyItem.analyticalData?.labelRu,
                    category = storyItem.analyticalData?.category,
                    elementType = RudderObject.ElementType.STORIES,
                ),
                page = RudderPage(
                    pageName = RudderPage.Name.LISTING,
                    pageType = RudderPage.Type.LISTING
                ),
                search = RudderSearch(
                    id = storyItem.analyticalData?.searchId ?: "",
                )
            )
        )
    }

    fun trackStoryView(position: Int, storyId: Long, storiesId: String) {
        // A story view is reported through the sorter's trackClick, with the numeric story id
        // converted to a string.
        intelligentSlider.trackClick(storiesId, storyId.toString())
    }

    fun clearShownPositions() {
        shownPositions.clear()
    }

    fun startFirstPageAdvertsTrace() {
        // Uses the same name as the fetch trace but a draw timer, so fetching and drawing the
        // first page are timed separately.
        firstPageAdvertsTimer = screenPerformanceTracker.startDraw("first_page_adverts").also { it.start() }
    }

    /**
     * Ends the draw timer and then the whole screen trace with the same flag. The screen trace is
     * finished even when no draw timer was started.
     */
    fun finishFirstPageLoad(isSucess: Boolean) {
        firstPageAdvertsTimer?.finish(isSucess)
        firstPageAdvertsTimer = null
        screenPerformanceTracker.finish(isSucess)
    }

    fun startDefaultTrace() {
        defaultLoad = screenPerformanceTracker.startInit().also { it.start() }
    }

    /**
     * The initial load is always reported as successful.
     */
    fun finishDefaultLoad() {
        defaultLoad?.finish(true)
        defaultLoad = null
    }

    fun startFiltersTrace() {
        filtersLoad = screenPerformanceTracker.startLoad("filters").also { it.start() }
    }

    fun finishFiltersLoad(isSuccess: Boolean) {
        filtersLoad?.finish(isSuccess)
        filtersLoad = null
    }

    fun startFirstPageFetchTrace() {
        firstPageAdvertsFetch = screenPerformanceTracker.startLoad("first_page_adverts").also { it.start() }
    }

    fun finishFirstPageFetch(isSucess: Boolean) {
        firstPageAdvertsFetch?.finish(isSucess)
        firstPageAdvertsFetch = null
    }

    fun startStoriesTrace() {
        storiesLoad = screenPerformanceTracker.startLoad("stories").also { it.start() }
    }

    fun finishStoriesLoad(isSuccess: Boolean) {
        storiesLoad?.finish(isSuccess)
        storiesLoad = null
    }

    /**
     * Only calls startShow on the screen load tracker. No stored timer is finished or cleared
     * here.
     */
    fun finishScreenTrace() {
        screenPerformanceTracker.startShow()
    }

    companion object
}
