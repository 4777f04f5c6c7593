/*
 * Builds a page-view event for the welcome screen, whose RudderObject has type PAGE, the given
 * name and an id derived from elementId.
 */
package analytics.welcome

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class WelcomeScreenPageEvent(private val name: String?, private val elementId: String?) : PageViewEvent(
    eventName = "Welcome Screen Page Viewed",
    rudderObject = RudderObject(
        id = buildElementId(elementId),
        type = RudderObject.Type.PAGE,
        name = name
    ),
    page = RudderPage()
) {

    companion object {

        /**
         * Appends ":" and the id only when the id is neither null nor empty.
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
