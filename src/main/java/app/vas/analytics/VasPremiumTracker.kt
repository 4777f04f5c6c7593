/*
 * Turns premium-screen clicks and views into analytics events and sends each one through the
 * injected AnalyticsTracker. Click methods build a ChooseVasClickedEvent, and most view methods
 * build a PageViewedChooseVasEvent. Each of these uses the PREMIUM page type, with a fixed VAS
 * type and page name per product. trackVasOptionsViewed instead sends a VasOptionsViewedEvent.
 * Methods keep no state apart from the tracker, and they can be called in any order.
 */
package app.vas.analytics

import analytics.AnalyticsTracker
import analytics.events2.VasOptionsViewedEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * The tracker is the only field; every method builds a new event and passes it to tracker.track at
 * once.
 */
internal class VasPremiumTracker(private val tracker: AnalyticsTracker) {
    /**
     * Bump clicks accept a null adID, which is passed to the event unchanged.
     */
    fun trackBumpClick(subType: String, adID: Long?, comesFrom: ComesFrom?) {
        tracker.track(
            ChooseVasClickedEvent(
                VasType.BUMP.title,
                subType,
                comesFrom,
                RudderPage.Type.PREMIUM,
                RudderPage.Name.PREMIUM_BUMPS,
                adID
            )
        )
    }

    /**
     * Wallet clicks have no ad, so the ad id is always null and the page name is PREMIUM_KUFS.
     */
    fun trackWalletClick(subType: String, comesFrom: ComesFrom?) {
        tracker.track(
            ChooseVasClickedEvent(
                VasType.WALLET.title,
                subType,
                comesFrom,
                RudderPage.Type.PREMIUM,
                RudderPage.Name.PREMIUM_KUFS,
                null
            )
        )
    }

    /**
     * isNoPromo swaps only the VAS type, and the page name stays PREMIUM_PACKAGE. For example,
     * isNoPromo = true reports NO_VAS on the package page, and the default false reports
     * VAS_PACKAGES.
     */
    fun trackPackagesClick(subType: String, adID: Long?, comesFrom: ComesFrom?, isNoPromo: Boolean = false) {
        tracker.track(
            ChooseVasClickedEvent(
                if (isNoPromo) VasType.NO_VAS.title else VasType.VAS_PACKAGES.title,
                subType,
                comesFrom,
                RudderPage.Type.PREMIUM,
                RudderPage.Name.PREMIUM_PACKAGE,
                adID
            )
        )
    }

    /**
     * Unlike bump and package clicks, ribbon clicks require a non-null adID.
     */
    fun trackRibbonClick(subType: String, adID: Long, comesFrom: ComesFrom?) {
        tracker.track(
            ChooseVasClickedEvent(
                VasType.RIBBON.title,
                subType,
                comesFrom,
                RudderPage.Type.PREMIUM,
                RudderPage.Name.PREMIUM_RIBBONS,
                adID
            )
        )
    }

    /**
     * VIP clicks also require an adID and are reported with the PREMIUM_POLEPOS page name.
     */
    fun trackVipClick(subType: String, adID: Long, comesFrom: ComesFrom?) {
        tracker.track(
            ChooseVasClickedEvent(
                VasType.VIP.title,
                subType,
                comesFrom,
                RudderPage.Type.PREMIUM,
                RudderPage.Name.PREMIUM_POLEPOS,
                adID
            )
        )
    }

    /**
     * Reports the bump page view; prices, category and the promocode flag are passed through as
     * given.
     */
    fun trackBumpViewed(
        adID: Long?,
        comesFrom: ComesFrom?,
        vasPrices: List<RudderObject.AnalyticsVasPrice>?,
        subCategoryId: Long?,
        hasPromocodes: Boolean
    ) {
        tracker.track(
            PageViewedChooseVasEvent(
                vasType = VasType.BUMP.title,
                pageType = RudderPage.Type.PREMIUM,
                pageName = RudderPage.Name.PREMIUM_BUMPS,
                adID = adID,
                comesFrom = comesFrom,
                subCategoryId = subCategoryId,
                prices = vasPrices,
                hasPromocodes = hasPromocodes
            )
        )
    }

    /**
     * Sends only the ad id, category and the source name of comesFrom, with no prices or promocode
     * flag.
     */
    fun trackVasOptionsViewed(
        adID: Long?,
        comesFrom: ComesFrom?,
        subCategoryId: Long?
    ) {
        tracker.track(
            VasOptionsViewedEvent(
                id = adID,
                categoryId = subCategoryId,
                pageType = comesFrom.getSourceName()
            )
        )
    }

    /**
     * Same as the bump view but with the VAS_PACKAGES type and PREMIUM_PACKAGE page name.
     */
    fun trackPackagesViewed(
        adID: Long?,
        comesFrom: ComesFrom?,
        vasPrices: List<RudderObject.AnalyticsVasPrice>?,
        subCategoryId: Long?,
        hasPromocodes: Boolean
    ) {
        tracker.track(
            PageViewedChooseVasEvent(
                vasType = VasType.VAS_PACKAGES.title,
                pageType = RudderPage.Type.PREMIUM,
                pageName = RudderPage.Name.PREMIUM_PACKAGE,
                adID = adID,
                comesFrom = comesFrom,
                subCategoryId = subCategoryId,
                prices = vasPrices,
                hasPromocodes = hasPromocodes
            )
        )
    }

    /**
     * Reports a ribbon page view with the RIBBON type and PREMIUM_RIBBONS page name.
     */
    fun trackRibbonViewed(
        adID: Long?,
        comesFrom: ComesFrom?,
        vasPrices: List<RudderObject.AnalyticsVasPrice>?,
        subCategoryId: Long?,
        hasPromocodes: Boolean
    ) {
        tracker.track(
            PageViewedChooseVasEvent(
                vasType = VasType.RIBBON.title,
                pageType = RudderPage.Type.PREMIUM,
                pageName = RudderPage.Name.PREMIUM_RIBBONS,
                adID = adID,
                comesFrom = comesFrom,
                subCategoryId = subCategoryId,
                prices = vasPrices,
                hasPromocodes = hasPromocodes
            )
        )
    }

    /**
     * Reports a VIP page view with the VIP type and PREMIUM_POLEPOS page name.
     */
    fun trackVipViewed(
        adID: Long?,
        comesFrom: ComesFrom?,
        vasPrices: List<RudderObject.AnalyticsVasPrice>?,
        subCategoryId: Long?,
        hasPromocodes: Boolean
    ) {
        tracker.track(
            PageViewedChooseVasEvent(
                vasType = VasType.VIP.title,
                pageType = RudderPage.Type.PREMIUM,
                pageName = RudderPage.Name.PREMIUM_POLEPOS,
                adID = adID,
                comesFrom = comesFrom,
                subCategoryId = subCategoryId,
                prices = vasPrices,
                hasPromocodes = hasPromocodes
            )
        )
    }
}
