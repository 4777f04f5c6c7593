package myadsevents

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * Event name from the class name: none is given in the code.
 * The prices of the paid services for the adverts selected in My Ads; null values are left out.
 */
class VasPricesEvent(
    url: String,
    vasType: VasType?,
    vasSubtype: String?,
    prices: List<RudderObject.AnalyticsVasPrice>?
) : BaseRudderEvent(
    eventName = "Vas prices",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        url = url,
        vasType = vasType?.title,
        vasSubType = vasSubtype,
        vasPriceAnalytics = prices
    )
)
