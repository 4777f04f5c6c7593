/*
 * Builds the click event for the rate-recommendations button on the listing page, carrying the
 * search id and the region choice. A null or empty region falls back to a fixed default label.
 * Locality joins region and area with ">", so region "A" with a null area gives "A>". The same
 * default is used only when both are empty.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

data class RateRecommendationsClickEvent(
    val searchId: String,
    val region: String?,
    val area: String?,
) : ClickRudderEvent(
    eventName = "Rating button clicked",
    rudderObject = RudderObject(
        id = "listing:element:rate_recommendations_button",
        type = RudderObject.Type.UI_ELEMENT,
        region = region.takeIf { !it.isNullOrEmpty() } ?: "Вся Беларусь",
        locality = if (!region.isNullOrEmpty() || !area.isNullOrEmpty()) "${region.orEmpty()}>${area.orEmpty()}" else "Вся Беларусь",
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    ),
    search = RudderSearch(
        id = searchId,
    )
)
