/*
 * Records the product name entered in the ad insertion form as an attempt event. getParameters
 * adds the event type and the insertion page. It then adds an object map that names the product
 * name field and carries the typed name, the insertion id and the draft flag. The event name is
 * fixed, and neither the name nor the map depends on the provider.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class ProductNameFilledEvent(
    private val productName: String,
    private val insertionId: String,
    private val isFromDraft: Boolean,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildMap { buildProductNameParameters() }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "Ad insertion product name filled"
    }

    private fun JsonMapBuilder.buildProductNameParameters() {
        addEventType(this, RudderEvent.EventType.ATTEMPT)
        addPage(this, RudderPage(pageName = RudderPage.Name.AD_INSERTION, pageType = RudderPage.Type.AD_INSERTION))
        put("object", buildMap { buildProductNameObject() })
    }

    private fun JsonMapBuilder.buildProductNameObject() {
        // The field id ties this event to a single field, while the type still reports a form.
        put("@id", "ad_insertion:field:product_name")
        put("@type", RudderObject.Type.FORM.label)
        put("name", productName)
        put("insertionId", insertionId)
        put("isFromDraft", isFromDraft)
    }
}
