/*
 * Reports that the reload photo button was shown, matching the click event except for the name and
 * the VIEW event type. The base class gets the name, an object with the photo field id, ad id and
 * insertion id, and a default page. buildBaseParameters adds the type, the photo id under
 * object.photo, and a region string.
 */
package ad.insertion.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class ReloadPhotoViewEvent(
    private val photoId: String,
    insertionId: String,
    adId: Long?,
    private val regionId: String?,
    private val areaId: String?,
) : BaseRudderEvent(
    eventName = "Reload photo button viewed",
    RudderObject(
        id = "ad_insertion:field:photo",
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        insertionId = insertionId,
    ),
    RudderPage(),
) {
    override fun buildBaseParameters(): Map<String, Any> {
        return buildMap { buildViewParameters() }
    }

    private fun JsonMapBuilder.buildViewParameters() {
        addEventType(this, RudderEvent.EventType.VIEW)
        put("object", buildMap { buildPhotoObjectParameters() })
        // Example: region 4 and area 9 give "4>9", with no spaces around the separator.
        put("region", "$regionId>$areaId")
    }

    private fun JsonMapBuilder.buildPhotoObjectParameters() {
        put("photo", buildMap { buildPhotoIdParameter() })
    }

    private fun JsonMapBuilder.buildPhotoIdParameter() {
        put("@id", photoId)
    }
}
