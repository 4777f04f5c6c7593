/*
 * Builds the click event for sending recommendations feedback. It uses the same region and
 * locality rules as the rating click and adds the optional feedback text and rating.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

/**
 * Example: with a null region and area "B", region falls back to the default label while locality
 * becomes ">B". With both empty, both fields get the default label.
 */
data class SendRecommendationsFeedbackClickEvent(
    val searchId: String,
    val region: String?,
    val area: String?,
    val feedback: String?,
    val rating: Int?,
) : ClickRudderEvent(
    eventName = "Send feedback button clicked",
    rudderObject = RudderObject(
        id = "listing:element:send_recommendations_feedback",
        type = RudderObject.Type.UI_ELEMENT,
        region = region.takeIf { !it.isNullOrEmpty() } ?: "Вся Беларусь",
        locality = if (!region.isNullOrEmpty() || !area.isNullOrEmpty()) "${region.orEmpty()}>${area.orEmpty()}" else "Вся Беларусь",
        feedback = feedback,
        rating = rating,
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    ),
    search = RudderSearch(
        id = searchId,
    )
)
