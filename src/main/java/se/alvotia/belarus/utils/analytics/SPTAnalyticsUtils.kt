/*
 * Sends analytics events to Pulse, either through the PulseAnalyticsAndroid wrapper or by building
 * schema objects directly. normalizeAd converts an AdE into a ClassifiedAd, using normalizeAdType
 * and normalizeAccountType for the enum fields, and logAdSaveEvent hands that result to the
 * wrapper. logAdReply instead builds a JSON Send event around a Message. It reads the client id
 * from the shared tracker field and sends the event through that tracker.
 */
package se.alvotia.belarus.utils.analytics

import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.shared.events.schema.EventType
import com.oblera.shared.events.schema.objects.Account
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.Message
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher

import se.alvotia.belarus.models.entity.AdE
import se.alvotia.belarus.models.enums.AdType

@SuppressWarnings("PMD.TooManyMethods")
object SPTAnalyticsUtils {

    private const val PULSE_CLIENT_ID = "YOUR_PULSE_CLIENT_ID"
    private const val AD_INSERTION_EVENT = "AdInsertion"

    /**
     * Starts null; while it is null, logAdReply gets an empty client id and its track call does
     * nothing.
     */
    private var tracker: PulseTracker? = null
    private val gson = Gson()

    fun setUserId(userId: Long) {
        PulseAnalyticsAndroid.setUserId(userId)
    }

    fun logAppLaunch() {
        PulseAnalyticsAndroid.logAppLaunch()
    }

    fun logPageViewEvent(pageName: String) {
        PulseAnalyticsAndroid.logPageViewEvent(pageName)
    }

    fun logAdInsertionScreen() {
    }

    fun logAdInsertionConfirmation(adE: AdE) {
    }

    fun logAdSaveEvent(ad: AdE, added: Boolean) {
        // The ad is normalized with the fixed PULSE_CLIENT_ID rather than the tracker's client id,
        // and added is passed through unchanged.
        PulseAnalyticsAndroid.logAdSaveEvent(normalizeAd(ad, PULSE_CLIENT_ID), added)
    }

    fun logAdReply(messageEvent: SendMessageEvent) {
        // The Message sits under the object key. A null message id, item id or subject becomes an
        // empty string, and the replied-to ad's category is read from the category key of
        // extraTrackingData's map.
        val event = JsonObject().apply {
            val clientId = safeGetClientId(tracker)
            addProperty("name", "Ad reply submitted")
            addProperty("@type", "Send")
            add("object", gson.toJsonTree(Message(
                    clientId,
                    messageEvent.messageId ?: ""
            ).apply {
                body = messageEvent.messageContent
                inReplyTo = ClassifiedAd(
                        clientId,
                        messageEvent.itemId ?: "",
                        messageEvent.subject ?: "",
                        messageEvent.extraTrackingData?.map?.get("category") ?: ""
                )
            }))
        }
        tracker?.track(event)
    }

    fun logAdView(adE: AdE) {
    }

    fun logListingView(category: String, subCategory: String, searchQuery: String?, num: Long?, adList: List<AdE>?) {
    }

    fun logPhoneNumber(adE: AdE?, eventType: EventType) {
    }

    /**
     * The category is the group and category names joined by " > ", so Vehicles and Cars give
     * "Vehicles > Cars"; a null adID becomes an empty id.
     */
    private fun normalizeAd(ad: AdE, clientId: String): ClassifiedAd {
        val adId = ad.adID?.toString()
        return ClassifiedAd(
                clientId,
                adId ?: "",
                ad.subject,
                ad.categoryGroupName + " > " + ad.categoryName
        ).apply {
            this.adId = adId ?: ""
            this.contentId = ad.adListID?.toString()
            this.adType = normalizeAdType(ad.type)
            this.currency = ad.currency.name
            this.publisherType = normalizeAccountType(ad.extraAccount.isCompanyAd)
            // The area name fills both subarea and locality, and a null region or area becomes an
            // empty string.
            this.location = PostalAddress().apply {
                this.addressRegion = ad.regionName ?: ""
                this.addressSubarea = ad.areaName ?: ""
                this.addressLocality = ad.areaName ?: ""
            }
            // A publisher is attached only when an account id exists; it is professional for
            // company ads and private otherwise.
            if (ad.extraAccount?.accountID != null) {
                this.publisher = ad.extraAccount?.accountID?.let {
                    Publisher(it, if (ad.extraAccount.isCompanyAd) Account.AccountType.PROFESSIONAL else Account.AccountType.PRIVATE)
                }
            }

            if (ad.date != null) {
                this.publicationDate = Helpers.formatDate(ad.date)
            }
            if (!ad.price.isNullOrEmpty()) {
                this.price = ad.price?.toDouble()
            }
        }
    }

    /**
     * The when covers every AdType without an else, so adding an enum value requires a branch
     * here; both a and k map to BUY.
     */
    private fun normalizeAdType(adType: AdType): ClassifiedAd.AdType {
        return when (adType) {
            AdType.a -> ClassifiedAd.AdType.BUY
            AdType.s -> ClassifiedAd.AdType.SELL
            AdType.u -> ClassifiedAd.AdType.RENT
            AdType.h -> ClassifiedAd.AdType.LEASE
            AdType.k -> ClassifiedAd.AdType.BUY
        }
    }

    /**
     * A null flag counts as private.
     */
    private fun normalizeAccountType(isCompany: Boolean?): ClassifiedAd.PublisherType = if (isCompany == true) ClassifiedAd.PublisherType.PRO else ClassifiedAd.PublisherType.PRIVATE

    private fun safeGetClientId(tracker: PulseTracker?): String = tracker?.pulseEnvironment?.appClientId ?: ""
}
