package app.analytics.events

import analytics.events2.ClickRudderEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * A promo code was chosen on the pay method choice for a paid service.
 */
class EnableVasPromocodeEvent(
    paymentInfo: PaymentInfo,
    promocode: RudderObject.AnalyticsPromocode
) : ClickRudderEvent(
    eventName = "Enable vas promocode",
    rudderObject = RudderObject(
        id = paymentInfo.adID?.toString(),
        type = RudderObject.Type.UI_ELEMENT,
        vasType = paymentInfo.vasType?.title,
        vasSubType = paymentInfo.vasSubtype,
        promocodeChosen = promocode
    ),
    page = RudderPage(RudderPage.Name.PAYMENT_METHOD_CHOICE, RudderPage.Type.PREMIUM)
)
