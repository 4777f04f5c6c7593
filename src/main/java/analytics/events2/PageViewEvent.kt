/*
 * Page view event that hands every piece of context (object, page, target, search, map and both
 * origin kinds) unchanged to BaseRudderEvent; the only parameter it adds is the VIEW event type.
 */
package analytics.events2

import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import app.classifieds.TypedModel
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderOriginNew as NewOrigin
import rudder.RudderOrigin
import rudder.RudderSearch

/**
 * Open so specific page views can subclass it; every context argument except the object defaults
 * to null.
 */
open class PageViewEvent(
        eventName: String,
        rudderObject: RudderObject,
        page: RudderPage? = null,
        target: TypedModel? = null,
        search: RudderSearch? = null,
        map: RudderMap? = null,
        origin: RudderOrigin? = null,
        originNew: NewOrigin? = null
) : BaseRudderEvent(eventName, rudderObject, page, target, search, map, origin, originNew) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap { applyViewType(this) }

    private fun applyViewType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.VIEW)
    }

}
