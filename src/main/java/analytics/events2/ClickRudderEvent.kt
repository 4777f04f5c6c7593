/*
 * Marks an event as a click by adding the click event type to its parameters. Every part is
 * forwarded to BaseRudderEvent except origin, which stays null.
 */
package analytics.events2

import rudder.RudderOriginNew as NewOrigin
import rudder.RudderSearch
import app.classifieds.TypedModel
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

open class ClickRudderEvent(
    eventName: String,
    rudderObject: RudderObject,
    page: RudderPage? = null,
    target: TypedModel? = null,
    search: RudderSearch? = null,
    map: RudderMap? = null,
    originNew: NewOrigin? = null
) : BaseRudderEvent(
    eventName = eventName,
    rudderObject = rudderObject,
    page = page,
    target = target,
    search = search,
    map = map,
    originNew = originNew
) {

    /**
     * The base class merges these entries in, and any entry already set from the entity parts
     * wins.
     */
    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.CLICK)
    }
}
