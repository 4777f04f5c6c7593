/*
 * Builds a click event for a welcome screen button, whose RudderObject is a UI element with the
 * given name and an id derived from elementId.
 */
package analytics.welcome

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class WelcomeScreenButtonEvent(private val name: String?, private val elementId: String?) : ClickRudderEvent(
    eventName = "Welcome Screen Button",
    rudderObject = RudderObject(
        id = buildElementId(elementId),
        type = RudderObject.Type.UI_ELEMENT,
        name = name
    ),
    page = RudderPage()
) {

    companion object {

        /**
         * A null or empty id gives the base id; an id of "x" gives the base id followed by ":x".
         */
        private fun buildElementId(id: String?): String {
            return if (id.isNullOrEmpty()) {
                "listing:element:welcome_screen"
            } else {
                "listing:element:welcome_screen:$id"
            }
        }
    }
}
