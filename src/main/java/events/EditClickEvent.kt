package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation

/**
 * Event name from the class name: none is given in the code.
 * Click on an edit button of a My Ads card; the button's location is sent as edit_button_location.
 */
class EditClickEvent(
    private val editButtonLocation: EditButtonLocation
) : ClickRudderEvent(
    eventName = "Edit click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("edit_button_location", editButtonLocation.name)
    }
}
