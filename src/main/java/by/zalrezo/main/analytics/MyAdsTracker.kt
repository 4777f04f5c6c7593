/*
 * Records My Ads actions to two analytics back ends: AppsFlyer for paid services, ribbons, kufs
 * purchases and deactivation, and Pulse for action buttons and separate VAS buttons. The private
 * helpers getVas, getRibbon and getAccountType map input values to analytics constants. An
 * unmapped value either drops the event or sends a null field. VAS button events are built by hand
 * as JSON around a ClassifiedAd item.
 */
package by.zalrezo.main.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerParams
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.userinfo.backend.entity.AccountType

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblera.shared.events.schema.objects.Account
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher

import se.alvotia.belarus.models.enums.PaymentType

class MyAdsTracker(
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
    private val pulseAnalytics: PulseAnalytics
) : Tracker {
    /**
     * One Gson instance is reused to turn each ClassifiedAd into a JSON tree.
     */
    private val gson = Gson()

    /**
     * Only HIGHLIGHT, BUMP and VIP are reported. Example: BUMP with a null account type logs
     * vas_type from Vas.BUMP and user_type from User.PRIVATE.
     */
    fun logPurchaseVas(paymentType: PaymentType?, accountType: AccountType?) {
        val vas = getVas(paymentType)

        if (vas != null) {
            appsFlyerAnalytics.logEvent(
                "vas_purchased",
                mapOf("vas_type" to vas.type, "user_type" to getAccountType(accountType).type)
            )
        }
    }

    /**
     * Always logs, even for an unknown ribbon string; in that case ribbon_type is null in the map.
     */
    fun logRibbonApply(ribbonType: String?, accountType: AccountType?) {
        appsFlyerAnalytics.logEvent(
            "ribbons_applied",
            mapOf(
                "user_type" to getAccountType(accountType).type,
                "ribbon_type" to getRibbon(ribbonType)?.type
            )
        )
    }

    fun logPurchaseKufs(paymentType: String?, accountType: AccountType?) {
        appsFlyerAnalytics.logEvent(
            "kufs_purchased",
            mapOf("user_type" to getAccountType(accountType).type)
        )
    }

    /**
     * The argument order differs from logActionButtonClick below: here the page type comes before
     * the my-ads URL.
     */
    fun logInstallmentClick(advert: AnalyticsAdvert) {
        pulseAnalytics.logInstallmentFromActionButtonClick(
            advert,
            "Manage",
            "my-account-ads-active",
            BackendUrls.MY_ADS_URL
        )
    }

    fun logPromotionClick(advert: AnalyticsAdvert) {
        pulseAnalytics.logActionButtonClick(
            advert,
            "Promotion",
            BackendUrls.MY_ADS_URL,
            "my-account-ads-active"
        )
    }

    fun logManageButtonClick(advert: AnalyticsAdvert) {
        pulseAnalytics.logActionButtonClick(
            advert,
            "Manage",
            BackendUrls.MY_ADS_URL,
            "my-account-ads-active"
        )
    }

    fun logAdDeactivation() {
        appsFlyerAnalytics.logEvent("ad_deactivated")
    }

    fun logSeparateVasClick(analyticsAdvert: AnalyticsAdvert, remoteButtonId: String) {
        getVas(remoteButtonId)?.let {
            logSeparateVasButtonEvent(analyticsAdvert, "VAS Button Attempted", it, "Attempt")
        }
    }

    fun logSeparateVasShown(analyticsAdvert: AnalyticsAdvert, remoteButtonId: String) {
        getVas(remoteButtonId)?.let {
            logSeparateVasButtonEvent(analyticsAdvert, "VAS Button Viewed", it, "View")
        }
    }

    private fun logSeparateVasButtonEvent(
        analyticsAdvert: AnalyticsAdvert,
        name: String,
        buttonType: String,
        type: String
    ) {
        // The Pulse client id is the first ClassifiedAd constructor value; a null id is replaced
        // below by an empty string.
        val visitId = pulseAnalytics.clientId()
        val parentRegionId = analyticsAdvert.parentId
        val regionId = analyticsAdvert.categoryId
        // Joins the parent and category ids. Example: 5 and 12 give "5 > 12", and 5 alone gives
        // "5". A missing parent gives "0000" even when a category id exists.
        val parentRegionIdString = when {
            parentRegionId != null && regionId != null -> "$parentRegionId > $regionId"
            parentRegionId != null -> "$parentRegionId"
            else -> "0000"
        }

        // With no account id the publisher stays null. Otherwise the id is converted with toLong,
        // and PRO maps to PROFESSIONAL while PRIVATE maps to PRIVATE.
        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> Publisher(
                    it.toLong(),
                    Account.AccountType.PROFESSIONAL,
                    null
                )

                AnalyticsAdvert.UserType.PRIVATE -> Publisher(
                    it.toLong(),
                    Account.AccountType.PRIVATE,
                    null
                )
            }
        }

        // Receives the visit id, the advert id as text, the subject or an empty string, and the
        // category path. The remaining fields are set in apply.
        val classifiedAd = ClassifiedAd(
            visitId ?: "",
            "${analyticsAdvert.id}",
            analyticsAdvert.subject ?: "",
            parentRegionIdString
        ).apply {
            adId = id
            contentId = "${analyticsAdvert.listId}"
            // Both whens are expressions with no else, so adding a new Type or UserType value
            // breaks compilation until a branch is added.
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
            }

            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
            }

            // areaName fills both the subarea and the locality; regionName fills the region.
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.let { "$it" }
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
            url = analyticsAdvert.adLink

        }

        // The element's url carries the VAS name from getVas, not a web address.
        val transactionElement = JsonObject().apply {
            addProperty("@id", "sdrn:kufarby:content:adview:element:vas_button")
            addProperty("@type", "UIElement")
            addProperty("url", buttonType)
        }

        // Wraps the element and a one-item array holding the serialized ad; its url is the ad link
        // set above.
        val page = JsonObject().apply {
            addProperty("@type", "BusinessTransaction")
            addProperty("pageName", "my_account")
            addProperty("url", classifiedAd.url)
            add("transactionElement", transactionElement)
            add("items", gson.toJsonTree(listOf(classifiedAd)))
        }

        val clickEvent = JsonObject().apply {
            addProperty(
                "schema",
                "http://schema.fenlelia.com/events/tracker-event.json/242.json"
            )
            addProperty("name", name)
            addProperty("@type", type)
            add("object", page)
        }

        pulseAnalytics.logRawEvent(clickEvent)


    }

    /**
     * Maps remote button ids to Pulse VAS names; any id outside these five returns null.
     */
    private fun getVas(buttonRemoteId: String?) =
        when (buttonRemoteId) {
            "highlight" -> "Highlight"
            "ribbon" -> "Ribbons"
            "season" -> "Ribbons_seasonal"
            "bump" -> "Bumps"
            "vip" -> "Polepos"
            else -> null
        }

    /**
     * Covers only three payment types; any other value returns null, and then logPurchaseVas sends
     * nothing.
     */
    private fun getVas(type: PaymentType?) =
        when (type) {
            PaymentType.HIGHLIGHT -> AppsFlyerParams.Vas.HIGHLIGHT
            PaymentType.BUMP -> AppsFlyerParams.Vas.BUMP
            PaymentType.VIP -> AppsFlyerParams.Vas.VIP
            else -> null
        }

    /**
     * Every account type other than PRI (private) counts as PRO; null counts as a private user.
     */
    private fun getAccountType(accountType: AccountType?) =
        if (accountType != null && accountType != AccountType.PRI) {
            AppsFlyerParams.User.PRO
        } else {
            AppsFlyerParams.User.PRIVATE
        }

    /**
     * Maps ribbon ids to AppsFlyer ribbon constants; an unknown or null id yields null, which
     * logRibbonApply still sends.
     */
    private fun getRibbon(ribbon: String?) =
        when (ribbon) {
            "ribbons_bestseller" -> AppsFlyerParams.Ribbon.BESTSELLER
            "ribbons_urgent" -> AppsFlyerParams.Ribbon.URGENT
            "ribbons_discount" -> AppsFlyerParams.Ribbon.DISCOUNT
            "ribbons_promo" -> AppsFlyerParams.Ribbon.PROMO
            "ribbons_bomb" -> AppsFlyerParams.Ribbon.BOMB
            "ribbons_gift" -> AppsFlyerParams.Ribbon.GIFT
            else -> null
        }
}
