package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

/**
 * Shares the region rules of the rating click and adds the feedback text and rating, each of which
 * may be null.
 */
data class SendRecommendationsFeedbackClickEvent(
    val searchId: String,
    val region: String?,
    val area: String?,
    val feedback: String?,
    val rating: Int?,
) : ClickRudderEvent(
    name = "Send feedback button clicked",
    `object` = RudderObject(
        id = "listing:element:send_recommendations_feedback",
        type = RudderObject.Type.UI_ELEMENT,
        regio0 = region.takeIf { !it.isNullOrEmpty() } ?: "Вся Беларусь",
        regio1 = if (!region.isNullOrEmpty() || !area.isNullOrEmpty()) "$region>$area" else "Вся Беларусь",
        issue_comment = feedback,
        rate = rating,
    ),
    page = RudderPage(
        name = RudderPage.Name.LISTING,
        type = RudderPage.Type.LISTING
    ),
    search = RudderSearch(
        search_id = searchId,
    )
)
