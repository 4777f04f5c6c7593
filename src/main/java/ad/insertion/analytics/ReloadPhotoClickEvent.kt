/*
 * Reports a click on the reload photo button. The base class receives the event name, an object
 * with the photo field id, ad id and insertion id, and a default page. This class adds only the
 * extra parameters from buildBaseParameters: the click type, the photo id nested under
 * object.photo, and a region string.
 */
package ad.insertion.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class ReloadPhotoClickEvent(
    private val photoId: String,
    insertionId: String,
    adId: Long?,
    private val regionId: String?,
    private val areaId: String?,
) : BaseRudderEvent(
    eventName = "Reload photo button clicked",
    RudderObject(
        id = "ad_insertion:field:photo",
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        insertionId = insertionId,
    ),
    RudderPage(),
) {
    override fun buildBaseParameters(): Map<String, Any> {
        return buildMap { buildClickParameters() }
    }

    private fun JsonMapBuilder.buildClickParameters() {
        addEventType(this, RudderEvent.EventType.CLICK)
        put("object", buildMap { buildPhotoObjectParameters() })
        // Region and area are joined without spaces, so 3 and 15 give "3>15"; a null id prints as
        // null.
        put("region", "$regionId>$areaId")
    }

    private fun JsonMapBuilder.buildPhotoObjectParameters() {
        put("photo", buildMap { buildPhotoIdParameter() })
    }

    private fun JsonMapBuilder.buildPhotoIdParameter() {
        put("@id", photoId)
    }
}
