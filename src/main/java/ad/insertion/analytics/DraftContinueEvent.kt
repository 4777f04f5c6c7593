/*
 * Describes a click on the draft continue button during ad insertion as a Rudder UI-element event
 * on the ad-insertion page. Category and subcategory ids become strings for the Rudder object, or
 * stay null when they are absent. The base parameters add a click event type and a nested object
 * holding the insertion id.
 */
package ad.insertion.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class DraftContinueEvent(
    category: Long?,
    subcategory: Long?,
    private val insertionId: String
) : BaseRudderEvent(
    eventName = "Draft continue button clicked",
    rudderObject = RudderObject(
        id = "ad_insertion:draft:continue",
        type = RudderObject.Type.UI_ELEMENT,
        elementType = RudderObject.ElementType.BUTTON,
        categoryId = category?.toString(),
        subCategoryId = subcategory?.toString()
    ),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
) {
    override fun buildBaseParameters(): Map<String, Any> = buildMap { fillClickParameters(parameters = this) }

    private fun fillClickParameters(parameters: JsonMapBuilder) {
        parameters.addEventType(eventType = RudderEvent.EventType.CLICK)
        // The insertion id sits one level down, so the result contains object: {insertionId: id}.
        // The click event type is added at the top level, not inside object.
        parameters["object"] = buildMap { fillInsertionIdParameter(parameters = this) }
    }

    private fun fillInsertionIdParameter(parameters: JsonMapBuilder) {
        parameters["insertionId"] = insertionId
    }
}
