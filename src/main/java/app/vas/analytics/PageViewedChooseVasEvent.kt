/*
 * Builds the "Page viewed - Choose VAS" page-view event, putting the VAS type, price list,
 * category and promocode flag on a page-type object and the entry point on the origin.
 */
package app.vas.analytics

import analytics.events2.PageViewEvent
import rudder.RudderOriginNew as NewOrigin
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.getPromotionListName
import by.zalrezo.mediator.api.vas.getSourceName

/**
 * A null adID or subCategoryId leaves the id or category null rather than a string.
 * availablePromocodes becomes "true" only when hasPromocodes is true, so false gives null.
 */
class PageViewedChooseVasEvent(
    vasType: String,
    pageType: RudderPage.Type,
    pageName: RudderPage.Name,
    adID: Long?,
    comesFrom: ComesFrom?,
    subCategoryId: Long?,
    prices: List<RudderObject.AnalyticsVasPrice>?,
    hasPromocodes: Boolean
) : PageViewEvent(
    eventName = "Page viewed - Choose VAS",
    rudderObject = RudderObject(
        id = adID?.toString(),
        type = RudderObject.Type.PAGE,
        vasType = vasType,
        vasPriceAnalytics = prices,
        categoryId = subCategoryId?.toString(),
        availablePromocodes = if (hasPromocodes) "true" else null
    ),
    page = RudderPage(
        pageName = pageName,
        pageType = pageType
    ),
    originNew = NewOrigin(
        vasPageType = comesFrom.getSourceName(),
        vasPagePopup = comesFrom.getPromotionListName()
    )
)
