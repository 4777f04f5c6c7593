package app.analytics.events

import analytics.events2.PageViewEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The upsell offer was shown after an SMS payment; whether it offers VIP is sent as is_vip.
 */
class UpSaleSmsShownEvent(
    paymentInfo: PaymentInfo,
    private val isVip: Boolean
) : PageViewEvent(
    eventName = "Up sale sms shown",
    rudderObject = RudderObject(
        id = paymentInfo.adID?.toString(),
        type = RudderObject.Type.PAGE,
        vasType = paymentInfo.vasType?.title,
        vasSubType = paymentInfo.vasSubtype
    ),
    page = RudderPage(RudderPage.Name.PREMIUM_UPSELL, RudderPage.Type.PREMIUM)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("is_vip", isVip)
    }
}
