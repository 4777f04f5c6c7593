/*
 * Records a click on the element for offering a new parameter. The base class holds the event
 * name, an object with the element id and category, and a default page. buildBaseParameters adds
 * the click type and an object map carrying the offer text, which may be null.
 */
package ad.insertion.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class SendNewParameterOfferClickEvent(category: String, val offer: String?) :
	BaseRudderEvent(
		eventName = "Send feedback button clicked",
		RudderObject(
			id = "page:ad_insertion:element:send_new_parameter_offer",
			type = RudderObject.Type.UI_ELEMENT,
			category = category,
		),
		page = RudderPage(),
	) {
	override fun buildBaseParameters(): Map<String, Any> {
		return buildMap { buildClickParameters() }
	}

	private fun JsonMapBuilder.buildClickParameters() {
		addEventType(this, RudderEvent.EventType.CLICK)
		put("object", buildMap { buildOfferParameters() })
	}

	private fun JsonMapBuilder.buildOfferParameters() {
		put("offer", offer)
	}
}
