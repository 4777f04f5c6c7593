/*
 * Builds the view event sent when a feedback photo is opened in a gallery. The tracker asks it for
 * a name and a parameter map. The gallery source picks both the event name and the page block,
 * while the position and the optional AnalyticsData fill a nested object map. Both results are
 * recomputed on each call from the three constructor values.
 */
package ratings.analytics

import app.analytics9.AnalyticsData
import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource
import json.JsonMapBuilder
import json.buildMap

class FeedbackPhotoViewedEvent(
        private val position: Int,
        private val source: FeedbackGallerySource,
        private val data: AnalyticsData?
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { buildViewParameters() }

    /**
     * This when has no else, so a new FeedbackGallerySource constant will not compile until it is
     * mapped here and in the page choice below. The singular FEEDBACK_LISTING counts as a rating
     * photo, and the plural listings as preview photos.
     */
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = when(source){
        FeedbackGallerySource.AD_VIEW,
        FeedbackGallerySource.FEEDBACK_LISTING,
        FeedbackGallerySource.AD_FEEDBACK_LISTING -> "Ratings Rating Photo Viewed"
        FeedbackGallerySource.FEEDBACKS_LISTING,
        FeedbackGallerySource.AD_FEEDBACKS_LISTING -> "Ratings Preview Photo Viewed"
    }

    private fun JsonMapBuilder.buildViewParameters() {
        addEventType(RudderEvent.EventType.VIEW)

        val page = when(source) {
            FeedbackGallerySource.AD_VIEW              -> RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
            FeedbackGallerySource.FEEDBACK_LISTING,
            FeedbackGallerySource.FEEDBACKS_LISTING    -> RudderPage(RudderPage.Name.RATINGS_LISTING, RudderPage.Type.RATINGS)
            FeedbackGallerySource.AD_FEEDBACK_LISTING,
            FeedbackGallerySource.AD_FEEDBACKS_LISTING -> RudderPage(RudderPage.Name.AD_RATINGS_LISTING, RudderPage.Type.RATINGS)
        }
        addPage(page)

        put("object", buildMap { buildObjectParameters() })
    }

    private fun JsonMapBuilder.buildObjectParameters() {
        put("@type", RudderObject.Type.UI_ELEMENT.label)
        // AD_ID arrives as text and is parsed, so "42" gives 42, while a missing or non-numeric
        // value gives null; FEEDBACK_ID is passed on unparsed.
        put("adId", data?.getValue("AD_ID")?.toLongOrNull())
        put("position", position)
        put("feedbackId", data?.getValue("FEEDBACK_ID"))
    }
}
