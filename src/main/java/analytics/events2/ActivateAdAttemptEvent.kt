/*
 * Attempt event for activating an ad; all shared fields go to BaseRudderEvent, and this class only
 * adds base parameters holding the ATTEMPT event type.
 */
package analytics.events2

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderOriginNew as NewOrigin

/**
 * The origin argument is forwarded as originNew; no target, search or map is passed.
 */
open class ActivateAdAttemptEvent(
        eventName: String,
        rudderObject: RudderObject,
        page: RudderPage,
        origin: NewOrigin? = null
) : BaseRudderEvent(eventName, rudderObject, page, originNew = origin) {

    /**
     * Builds a new map on every call, holding only the event type.
     */
    override fun buildBaseParameters(): Map<String, Any> = buildMap { applyAttemptType(this) }

    private fun applyAttemptType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.ATTEMPT)
    }
}
