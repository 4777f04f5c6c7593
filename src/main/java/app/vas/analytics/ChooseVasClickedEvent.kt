/*
 * Builds the "Choose VAS clicked" ad-activation-attempt event, putting the VAS type and subtype on
 * a business-transaction object and the entry point on the origin.
 */
package app.vas.analytics

import analytics.events2.ActivateAdAttemptEvent
import rudder.RudderOriginNew as NewOrigin
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.getPromotionListName
import by.zalrezo.mediator.api.vas.getSourceName

/**
 * The nullable comesFrom is passed straight to getSourceName and getPromotionListName to fill the
 * origin's page type and popup fields.
 */
class ChooseVasClickedEvent(
    vasType: String,
    vasSubtype: String,
    comesFrom: ComesFrom?,
    pageType: RudderPage.Type,
    pageName: RudderPage.Name,
    adID: Long?
) : ActivateAdAttemptEvent(
    eventName = "Choose VAS clicked",
    rudderObject = RudderObject(
        id = adID.toString(),
        type = RudderObject.Type.BUSINESS_TRANSACTION,
        vasType = vasType,
        vasSubType = vasSubtype
    ),
    page = RudderPage(pageName, pageType, null),
    origin = NewOrigin(
        vasPageType = comesFrom.getSourceName(),
        vasPagePopup = comesFrom.getPromotionListName()
    )
)
