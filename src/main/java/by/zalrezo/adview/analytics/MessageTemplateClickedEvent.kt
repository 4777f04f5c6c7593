/*
 * Click event for a message template tapped on the advert page, built entirely in the
 * ClickRudderEvent super call.
 */
package by.zalrezo.adview.analytics

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

class MessageTemplateClickedEvent(
        templateId: Int,
        templateText: String,
        adId: Long
) : ClickRudderEvent(
        eventName = "Message Template on AV Clicked",
        rudderObject = RudderObject(
                id = templateId.toString(),
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId,
                text = templateText
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
