package app.analytics.events

import analytics.events2.PageViewEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The pay method choice for a paid service was shown, with the price of each pay method and the
 * promo codes on offer.
 */
class VasPayMethodPageEvent(
    paymentInfo: PaymentInfo,
    payMethods: List<RudderObject.AnalyticsPayMethod>,
    promocodes: List<RudderObject.AnalyticsPromocode>
) : PageViewEvent(
    eventName = "Vas pay method page",
    rudderObject = RudderObject(
        id = paymentInfo.adID?.toString(),
        type = RudderObject.Type.PAGE,
        vasType = paymentInfo.vasType?.title,
        vasSubType = paymentInfo.vasSubtype,
        paymentsPriceAnalytics = payMethods,
        promocodes = promocodes
    ),
    page = RudderPage(RudderPage.Name.PAYMENT_METHOD_CHOICE, RudderPage.Type.PREMIUM)
)
