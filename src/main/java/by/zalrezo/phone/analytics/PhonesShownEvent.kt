package by.zalrezo.phone.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A pro user's phones were shown; the phones and the VAT number go out as the object's contact.
 */
class PhonesShownEvent(
    phones: List<String>,
    vatNumber: String?
) : BaseRudderEvent(
    eventName = "Phones shown",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        proContact = RudderObject.ProContact(phones, vatNumber)
    )
)
