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
    obj = RudderObject(
        siuId = templateId.toString(),
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        formText = templateText,
    ),
    page = RudderPage(
        name = RudderPage.Name.ADVIEW,
        type = RudderPage.Type.ADVIEW
    ),
)
