package by.zalrezo.adview.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

/**
 * Event name from the class name: none is given in the code.
 * A message to the seller was sent from the advert screen; reported with the send event type.
 */
class MessageSentEvent : BaseRudderEvent(
        eventName = "Message sent",
        rudderObject = RudderObject(type = RudderObject.Type.MESSAGE),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {

    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.SEND)
    }
}
