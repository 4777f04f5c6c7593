package app.analytics13

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

//event name:	"Message Template in MC Clicked"
class MessageTemplateClickedEvent(
    adId: Long,
    templateId: Int,
    templateText: String,
) : ClickRudderEvent(
    eventName = "Message Template in MC Clicked",
    rudderObject = RudderObject(
        id = templateId.toString(),
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        template = templateText,
    ),
    page = RudderPage(
        pageName = RudderPage.Name.ADVIEW,
        pageType = RudderPage.Type.ADVIEW
    ),
)
