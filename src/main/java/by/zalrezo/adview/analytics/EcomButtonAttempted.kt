/*
 * Click event for the e-commerce button on the advert page. getParameters takes the parent's
 * parameters and merges in nested maps built by private companion helpers. Because those helpers
 * are extensions of the class, they can read its private advert and orderId.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent
import json.JsonMapBuilder
import json.buildMap
import json.mergeInto

data class EcomButtonAttempted(
        private val analyticsAdvert: AnalyticsAdvert,
        private val orderId: String
) : ClickRudderEvent(
        eventName = "E-com Button Attempted",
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
        val parameters = super.getParameters(analyticsProvider).toMutableMap()
        parameters.mergeInto { fillAttemptedParameters(this) }
        return parameters
    }

    private companion object {
        private fun EcomButtonAttempted.fillAttemptedParameters(parameters: JsonMapBuilder) {
            // object describes the clicked button and target the order, so advert id 42 gives
            // object {@type UIElement, @id "42", inReplyTo {...}} and target {@id orderId, @type
            // ClassifiedAd}.
            parameters["object"] = buildMap { fillUiElement(this) }
            parameters["target"] = buildMap { fillTarget(this) }
        }

        private fun EcomButtonAttempted.fillUiElement(parameters: JsonMapBuilder) {
            parameters["@type"] = "UIElement"
            parameters["@id"] = analyticsAdvert.id.toString()
            parameters["inReplyTo"] = buildMap { fillInReplyTo(this) }
        }

        private fun EcomButtonAttempted.fillInReplyTo(parameters: JsonMapBuilder) {
            parameters["name"] = "AV_ECOM"
            parameters["@id"] = analyticsAdvert.id.toString()
            // contentId keeps the raw id value while both @id fields carry its string form.
            parameters["contentId"] = analyticsAdvert.id
        }

        private fun EcomButtonAttempted.fillTarget(parameters: JsonMapBuilder) {
            // The target @id is the orderId, not the advert id, even though its @type is
            // ClassifiedAd.
            parameters["@id"] = orderId
            parameters["@type"] = "ClassifiedAd"
        }
    }
}
