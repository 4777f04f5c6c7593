/*
 * Page-view event for when the e-commerce button is shown on the advert page. getParameters copies
 * the parent's parameters and merges in one object map built by private companion extensions. That
 * object mirrors the attempted-click event's object but adds no target.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.PageViewEvent
import json.JsonMapBuilder
import json.buildMap
import json.mergeInto

data class EcomButtonViewed(
        private val analyticsAdvert: AnalyticsAdvert
) : PageViewEvent(
        eventName = "E-com Button Viewed",
        rudderObject = RudderObject(
                id = analyticsAdvert.id.toString(),
                type = RudderObject.Type.UI_ELEMENT
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        // toMutableMap copies the parent's map so the extra entries can be merged without touching
        // the result of super.
        val parameters = super.getParameters(analyticsProvider).toMutableMap()
        parameters.mergeInto { fillViewedParameters(this) }
        return parameters
    }

    private companion object {
        private fun EcomButtonViewed.fillViewedParameters(parameters: JsonMapBuilder) {
            parameters["object"] = buildMap { fillUiElement(this) }
        }

        private fun EcomButtonViewed.fillUiElement(parameters: JsonMapBuilder) {
            parameters["@type"] = "UIElement"
            parameters["@id"] = analyticsAdvert.id.toString()
            parameters["inReplyTo"] = buildMap { fillInReplyTo(this) }
        }

        private fun EcomButtonViewed.fillInReplyTo(parameters: JsonMapBuilder) {
            parameters["name"] = "AV_ECOM"
            parameters["@id"] = analyticsAdvert.id.toString()
            // contentId carries the id value itself while both @id fields use its string form,
            // e.g. 42 and "42".
            parameters["contentId"] = analyticsAdvert.id
        }
    }
}
