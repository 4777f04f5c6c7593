/*
 * Records a click on the send feedback button of the ad insertion page, with the user's rating,
 * the category and an optional comment. The parameters are the click type, the insertion page and
 * an object describing the button. They are the same for every provider.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class SendAdInsertionFeedbackEvent(private val category: String?, private val rating: Int, private val comment: String?) :
	RudderEvent {

	override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
		return buildMap { buildFeedbackParameters() }
	}

	override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
		return "Send feedback button clicked"
	}

	private fun JsonMapBuilder.buildFeedbackParameters() {
		addEventType(this, RudderEvent.EventType.CLICK)
		addPage(this, RudderPage(RudderPage.Name.AD_INSERTION, pageType = RudderPage.Type.AD_INSERTION))
		put("object", buildMap { buildFeedbackObject() })
	}

	private fun JsonMapBuilder.buildFeedbackObject() {
		put("@id", "page:ad_insertion:element:send_ad_insertion_feedback_button")
		put("@type", RudderObject.Type.UI_ELEMENT.label)
		put("elementType", RudderObject.ElementType.BUTTON.label)
		put("category", category)
		put("rating", rating)
		// A null or empty comment leaves out the feedback key entirely instead of sending a blank
		// value.
		if (!comment.isNullOrEmpty()) {
			put("feedback", comment)
		}
	}
}
