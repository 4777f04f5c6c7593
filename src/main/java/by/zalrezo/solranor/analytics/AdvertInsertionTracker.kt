/*
 * Sends analytics for the advert insertion flow to Pulse and AppsFlyer, with one instance per
 * feature scope. Opening the form logs a Pulse form-view event and an AppsFlyer start event only
 * for new adverts, and the policy screens log Pulse page views. A confirmed insert always sends a
 * Pulse Create event built as a ClassifiedAd, with version "1" for new adverts and "2" for edited
 * ones. Only new adverts also send the AppsFlyer success event.
 */
package by.zalrezo.solranor.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerEvents
import by.zalrezo.analytics.appsflyer.AppsFlyerParams
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.re.core.di.PerFeature

import com.oblera.shared.events.schema.objects.Account
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher

import javax.inject.Inject

@PerFeature
class AdvertInsertionTracker @Inject constructor(
    private val appsflyer: AppsFlyerAnalytics,
    private val pulseAnalytics: PulseAnalytics
) : Tracker {

    /**
     * Edits log nothing here, so the start events count only fresh insertions.
     */
    fun logAdvertInsertionScreen(isEdit: Boolean) {
        if (!isEdit) {
            logOpenAdvertInsertionForm()
            logInsertStart()
        }
    }

    private fun logOpenAdvertInsertionForm() {
        // Raw header and body maps are sent instead of a schema object, and stepNumber "0" goes
        // with the first-view step name.
        val header: MutableMap<String, String> = mutableMapOf()
        header["name"] = "Ad Insertion Form Viewed"
        header["@type"] = "View"

        val body: MutableMap<String, String> = mutableMapOf()
        body["@type"] = "Form"
        body["@id"] = "sdrn:kufarby:form:AdInsertion"
        body["action"] = "Create ClassifiedAd"
        body["stepName"] = "First View Ad Insertion Form"
        body["stepNumber"] = "0"

        pulseAnalytics.logRawEvent(header, body)
    }

    private fun logInsertStart() {
        appsflyer.logEvent("ad_insert_start")
    }

    fun logUserAgreement() {
        PulseAnalyticsAndroid.logPageViewEvent("user-agreement")
    }

    fun logPrivacyPolicy() {
        PulseAnalyticsAndroid.logPageViewEvent("confidentiality-policy")
    }

    fun logSuccessInsert(analyticsAdvert: AnalyticsAdvert, isEdit: Boolean) {
        val header: MutableMap<String, String> = mutableMapOf()
        header["name"] = "Ad insertion confirmed"
        header["@type"] = "Create"
        val version = if (isEdit) "2" else "1"
        logPulseOnSolraNor(analyticsAdvert, header, version)

        if (!isEdit)
            logAppsFlyerOnSolraNor(analyticsAdvert)
    }

    private fun logPulseOnSolraNor(analyticsAdvert: AnalyticsAdvert, headers: Map<String, String>, version: String) {
        val clientId = pulseAnalytics.clientId()

        // For example, parentId 1000 with categoryId 1010 gives "1000 > 1010", and parentId alone
        // gives "1000". No parentId gives "0000", even when categoryId is set.
        val categoryId: String =
            with(analyticsAdvert) {
                if(parentId != null && categoryId != null)
                    "$parentId > $categoryId"
                else
                    if(parentId != null)
                        "$parentId"
                    else
                        "0000"
            }

        // The account type is resolved only when an accountId exists. Publisher is built under the
        // same condition, so the non-null assertion on accType below cannot fail.
        val accType: Account.AccountType? =
            with(analyticsAdvert) {
                if(analyticsAdvert.accountId != null) {
                    when (userType) {
                        AnalyticsAdvert.UserType.PRO -> Account.AccountType.PROFESSIONAL
                        AnalyticsAdvert.UserType.PRIVATE -> Account.AccountType.PRIVATE
                    }
                } else
                    null
            }

        val publisher = analyticsAdvert.accountId?.let { Publisher(it, accType!!, null) }

        val adId = analyticsAdvert.id.toString()
        // A null subject is sent as an empty string, and a null clientId is sent as empty via
        // orEmpty.
        val subject: String = analyticsAdvert.subject ?: ""
        val classifiedAd = ClassifiedAd(clientId.orEmpty(), adId, subject, categoryId)
        classifiedAd.adId = classifiedAd.id
        classifiedAd.contentId = analyticsAdvert.listId.toString()
        when (analyticsAdvert.type) {
            AnalyticsAdvert.Type.SELL -> {
                classifiedAd.adType = ClassifiedAd.AdType.SELL
            }
            AnalyticsAdvert.Type.RENT -> {
                classifiedAd.adType = ClassifiedAd.AdType.RENT
            }
        }

        // publisherType follows userType as accType does, but it is set even when there is no
        // accountId.
        classifiedAd.publisherType =
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> {
                    ClassifiedAd.PublisherType.PRIVATE
                }
                AnalyticsAdvert.UserType.PRO -> {
                    ClassifiedAd.PublisherType.PRO
                }
            }
        // Subarea and locality both carry areaName, and only the region comes from regionName.
        val location = PostalAddress()
        location.addressSubarea = analyticsAdvert.areaName
        location.addressLocality = analyticsAdvert.areaName
        location.addressRegion = analyticsAdvert.regionName
        classifiedAd.location = location

        classifiedAd.version = version
        // publicationDate stays null when createdDate is missing, rather than becoming the text
        // "null".
        classifiedAd.publicationDate = if(analyticsAdvert.createdDate != null) analyticsAdvert.createdDate.toString() else null
        classifiedAd.price = analyticsAdvert.price
        classifiedAd.description = analyticsAdvert.description
        classifiedAd.currency = analyticsAdvert.currency
        classifiedAd.images = analyticsAdvert.images
        classifiedAd.hasDelivery = analyticsAdvert.hasDelivery
        classifiedAd.publisher = publisher

        pulseAnalytics.logRawEvent(headers, classifiedAd)
    }

    private fun logAppsFlyerOnSolraNor(advert: AnalyticsAdvert) {
        // The event name depends on the advert's category through getEventName, and the same
        // categoryId is also sent as a parameter.
        val category = advert.categoryId
        val event = AppsFlyerEvents.getEventName("ad_insert_success", category)

        // user_type maps PRO to the pro constant and every other user type to private.
        val params = mapOf(
            "price" to advert.price,
            "category" to advert.categoryId,
            "ad_id" to advert.id,
            "user_type" to if (advert.userType == AnalyticsAdvert.UserType.PRO)
                AppsFlyerParams.User.PRO
            else
                AppsFlyerParams.User.PRIVATE
        )

        appsflyer.logEvent(event, params)
    }
}
