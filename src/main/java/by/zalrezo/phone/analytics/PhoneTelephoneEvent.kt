package by.zalrezo.phone.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A pro user's phone number was clicked; the clicked number and the VAT number go out as the
 * object's contact.
 */
class PhoneTelephoneEvent(
    telephone: String,
    vatNumber: String?
) : BaseRudderEvent(
    eventName = "Phone telephone",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        proContact = RudderObject.ProContact(listOf(telephone), vatNumber)
    )
)
