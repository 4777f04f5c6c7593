/*
 * Serves a fullscreen story item in two ways: it parses the item's action JSON into ActionData
 * with one shared Moshi adapter, and it sends click and view analytics events keyed by the story
 * id.
 */
package by.zalrezo.re.listing.ui

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.factories.StoryClickEvent
import app.factories.StoryViewEvent

public class ListingPresenter(
    private val tracker: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Built once per presenter and reused for every action parsed; ActionData is read by its
     * generated adapter.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Built from the shared Moshi instance, so the field order matters: moshi must be set before
     * this line runs.
     */
    private val actionAdapter: JsonAdapter<ActionData> = this.moshi.adapter(ActionData::class.java)

    /**
     * Returns null when the JSON text is the literal null; malformed JSON or a mismatched shape
     * makes fromJson throw instead of returning null.
     */
    public final fun parseAction(storyItem: FullscreenStoryItem): ActionData? =
        this.actionAdapter.fromJson(storyItem.actionDataJson)

    /**
     * The click and view tracking methods both send only the story id and differ only in the event
     * type.
     */
    public final fun trackStoryClick(storyItem: FullscreenStoryItem) {
        this.tracker.track(
            StoryClickEvent(
                storyItem.storyId
            )
        )
    }

    public final fun trackStoryView(storyItem: FullscreenStoryItem) {
        this.tracker.track(
            StoryViewEvent(
                storyItem.storyId
            )
        )
    }
}
