package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

/**
 * Region fields fall back to "Вся Беларусь" when empty.
 */
data class RateRecommendationsClickEvent(
    val searchId: String,
    val region: String?,
    val area: String?,
) : ClickRudderEvent(
    name = "Rating button clicked",
    `object` = RudderObject(
        id = "listing:element:rate_recommendations_button",
        type = RudderObject.Type.UI_ELEMENT,
        regio0 = region.takeIf { !it.isNullOrEmpty() } ?: "Вся Беларусь",
        regio1 = if (!region.isNullOrEmpty() || !area.isNullOrEmpty()) "$region>$area" else "Вся Беларусь",
    ),
    page = RudderPage(
        name = RudderPage.Name.LISTING,
        type = RudderPage.Type.LISTING
    ),
    search = RudderSearch(
        search_id = searchId,
    )
)
