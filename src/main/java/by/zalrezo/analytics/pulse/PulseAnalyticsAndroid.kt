/*
 * Builds analytics events as Gson JSON trees and hands them to one shared tracker held by a
 * singleton object. initTrackerInstance must run first: it creates the tracker and stores the
 * tracking info provider. Until then, every log method that calls tracker?.track sends nothing,
 * and clientId() yields an empty string. setUserId stores the signed-in user id, which getActor
 * and addActor later turn into an "actor" block on the events that attach one. Most advert events
 * turn an AnalyticsAdvert into a ClassifiedAd with the same field mapping, then place it as the
 * event "object", either directly or inside a Delivery or BusinessTransaction object, before
 * tracking it.
 */
package by.zalrezo.analytics.pulse

import android.content.Context

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.provider.TrackingInfoProvider
import by.zalrezo.analytics.pulse.PulseConstants.PageType

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.PulseTrackerFactory
import com.oblera.pulse.tracker.environment.PulseEnvironment
import com.oblera.shared.events.schema.EventType
import com.oblera.shared.events.schema.objects.Account.AccountType
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.Page
import com.oblera.shared.events.schema.objects.PhoneContact
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher
import com.oblera.shared.events.schema.objects.TrustSignal

import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object, tracker, userId and trackingInfoProvider are process-wide state shared by
 * every caller. Only initTrackerInstance is synchronized; the other members read and write these
 * fields without locking.
 */
object PulseAnalyticsAndroid : PulseAnalytics {
    /**
     * Null until initTrackerInstance or setTracker runs. Every track call goes through ?., so
     * events logged earlier are dropped silently, except in logAppLaunch, which dereferences it
     * with !!.
     */
    private var tracker: PulseTracker? = null
    /**
     * Uses the default Gson configuration: toJsonTree leaves out fields whose value is null, so a
     * null publisher, version or description is absent from the event rather than written as JSON
     * null.
     */
    private val gson = Gson()
    /**
     * Set only by setUserId, to a positive id, and cleared to null otherwise. While it is null,
     * getActor returns null and events carry no actor.
     */
    private var userId: Long? = null
    /**
     * Assigned only in initTrackerInstance. getActor reads it whenever userId is set, so reaching
     * it before initialization throws UninitializedPropertyAccessException.
     */
    internal lateinit var trackingInfoProvider: TrackingInfoProvider

    /**
     * Passed as the client id to PulseEnvironment.Builder when the environment is created.
     */
    private const val PULSE_CLIENT_ID = "kufarby"
    private const val PULSE_ACTOR_DOMAIN = "kufarby"

    /**
     * Synchronized on the object, so two concurrent initializations cannot interleave. Calling it
     * again builds a new environment and tracker and replaces both the stored tracker and the
     * provider.
     */
    @Synchronized
    fun initTrackerInstance(context: Context, trackingInfoProvider: TrackingInfoProvider, isDebug: Boolean = false) {
        // Stored before the tracker is built, so the provider is set even if the construction
        // below throws.
        this.trackingInfoProvider = trackingInfoProvider
        // The builder starts from the app context and the client id and points at a fixed remote
        // configuration URL.
        val environmentBuilder = PulseEnvironment.Builder(context, PULSE_CLIENT_ID)
            .configurationUrl("https://config.mpianalytics.com/mpi_default/config/")
        environmentBuilder.providerProductType("AndroidApp")

        // Debug builds target the pre-production stage with HTTP logging on and a dispatch
        // interval of 0 ms (TimeUnit.SECONDS.toMillis(0) is 0), so queued events are sent without
        // waiting. Release builds only set the production stage and tag.
        if (isDebug) {
            environmentBuilder.deployStage("pre")
            environmentBuilder.deployTag("zalrezo-android-pre")
            environmentBuilder.setConfigurationOption("interval_between_dispatches", TimeUnit.SECONDS.toMillis(0L))
            environmentBuilder.setConfigurationOption("enable_http_logging", true)
        } else {
            environmentBuilder.deployStage("pro")
            environmentBuilder.deployTag("zalrezo-android-pro")
        }

        // Tracking is enabled globally before the tracker is stored. The stored instance is the
        // one returned by update with a fresh CommonProperties, not the raw factory result, so
        // later track calls go through that updated tracker.
        val pulseTracker = PulseTrackerFactory.create(environmentBuilder.build())
        pulseTracker.global().enableTracking(true)
        this.tracker = pulseTracker.update(CommonProperties())
    }

    /**
     * True after initTrackerInstance or setTracker; nothing in this object ever resets tracker to
     * null.
     */
    fun isInitialized(): Boolean {
        return tracker != null
    }

    /**
     * Null before initialization, because of the safe call on tracker.
     */
    fun getEnvironment(): PulseEnvironment? {
        return tracker?.pulseEnvironment
    }

    /**
     * Does nothing while the tracker is null, and userId then keeps its previous value. Example:
     * setUserId(42) marks the tracker user as identified and stores 42. setUserId(0), a negative
     * id or null switches to anonymous and clears userId, which also stops getActor from producing
     * an actor.
     */
    fun setUserId(userId: Long?) {
        this.tracker?.global()?.let {
            if (userId != null && userId > 0) {
                // This identified id is formatted with its own fixed domain string, not with
                // PULSE_ACTOR_DOMAIN, which getActor uses for the actor id.
                it.setUserIdentified(Helpers.formatUserId("zalrezo-android-app", userId.toString()))
                this.userId = userId
            } else {
                it.setUserAnonymous()
                this.userId = null
            }
        }
    }

    fun logAppLaunch() {
        // Launch event whose object describes the application, built by the library from the
        // current environment; no actor is attached.
        val event = JsonObject()
        event.addProperty("@type", "Launch")
        // Precondition: tracker must already be set, because the !! throws NullPointerException
        // otherwise.
        val pulseEnvironment = tracker!!.pulseEnvironment
        event.add("object", JsonObjectFactories.createApplication(pulseEnvironment))

        tracker?.track(event)
    }

    /** general analytics **/
    override fun logAdView(analyticsAdvert: AnalyticsAdvert, userInfo: TrustSignal) {
        // View event for a full advert, and the only advert builder that both puts the caller's
        // TrustSignal on the publisher and adds an actor. Category rule, repeated in every advert
        // builder below: parentId 12 with categoryId 345 gives "12 > 345"; parentId 12 with
        // categoryId null gives "12"; parentId null gives "0000" whatever categoryId holds.
        val appClientId = this.clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        // Null when the advert has no accountId, and Gson then drops the publisher field. The when
        // is exhaustive over the two user types, so adding a UserType constant stops compilation
        // until a branch is added here and in every copy below.
        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, userInfo)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, userInfo)
                }
            }
        }

        // The constructor takes the client id, the advert id as text, the subject with null turned
        // into an empty string, and the category built above.
        val classifiedAd = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            // Copies the ClassifiedAd's own id property into adId. contentId comes from listId
            // instead, so the two ids can differ.
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            // Exhaustive mapping: RENT and SELL map one to one onto the ClassifiedAd ad types.
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            // Subarea and locality are both filled from areaName; only the region comes from
            // regionName.
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            // Set explicitly to null, so Gson omits version from the serialized ad.
            version = null
            // createdDate becomes text through its own toString; a null date leaves
            // publicationDate null and absent from the JSON.
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }

        val adView = JsonObject().apply {
            addProperty("@type", "View")
            // Gson builds the JSON tree from the ClassifiedAd's fields, so any change to that
            // class changes the event's object shape.
            add("object", gson.toJsonTree(classifiedAd))
        }
        // Added before tracking; with no stored userId, addActor leaves the event untouched.
        addActor(adView)
        tracker?.track(adView)
    }

    /**
     * Uses the same advert mapping as logAdView, but the publisher gets no TrustSignal and no
     * actor is added. The ad is nested under a Delivery object's inReplyTo instead of being the
     * event object itself.
     */
    fun logDeliveryAVShown(analyticsAdvert: AnalyticsAdvert) {
        val appClientId = clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val classifiedAd = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }

        // A View event named for the delivery button, whose object is the Delivery wrapper rather
        // than the ad.
        val event = JsonObject().apply {
            addProperty("@type", "View")
            addProperty("name", "Delivery Button Viewed")
            val delivery = JsonObject().apply {
                addProperty("@type", "Delivery")
                add("inReplyTo", gson.toJsonTree(classifiedAd))
            }
            add("object", gson.toJsonTree(delivery))
        }
        tracker?.track(event)
    }

    /** credit analytics **/
    override fun logCreditButtonShown(analyticsAdvert: AnalyticsAdvert) {
        // The shown and click events for credit, card payment and leasing differ only in the event
        // name passed to the two shared builders further down.
        logCreditLeasingButtonShown(analyticsAdvert, "Credit Button View")
    }

    override fun logPaymentButtonShown(analyticsAdvert: AnalyticsAdvert) {
        logCreditLeasingButtonShown(analyticsAdvert, "Card Payment Button View")
    }

    override fun logCreditButtonClick(analyticsAdvert: AnalyticsAdvert, partnerUrl: String) {
        logCreditLeasingButtonClick(analyticsAdvert, "Credit Calculation Attempted", partnerUrl)
    }

    /** leasing analytics **/
    override fun logLeasingButtonShown(analyticsAdvert: AnalyticsAdvert) {
        logCreditLeasingButtonShown(analyticsAdvert, "Leasing Button View")
    }

    override fun logLeasingButtonClick(analyticsAdvert: AnalyticsAdvert, partnerUrl: String) {
        logCreditLeasingButtonClick(analyticsAdvert, "Leasing Calculation Attempted", partnerUrl)
    }

    override fun logPaymentButtonClick(ad: AnalyticsAdvert) {
        val appClientId = clientId()
        val category = if (ad.parentId != null && ad.categoryId != null) {
            "${ad.parentId} > ${ad.categoryId}"
        } else {
            ad.parentId?.toString() ?: "0000"
        }
        val publisher = ad.accountId?.let {
            when (ad.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val adModel = ClassifiedAd(
            appClientId,
            ad.id.toString(),
            ad.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = ad.listId.toString()
            adType = when (ad.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (ad.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = ad.areaName
                addressLocality = ad.areaName
                addressRegion = ad.regionName
            }
            version = null
            publicationDate = ad.createdDate?.toString()
            price = ad.price
            description = ad.description
            currency = ad.currency
            images = ad.images
            hasDelivery = ad.hasDelivery
            this.publisher = publisher
        }

        val event = JsonObject().apply {
            addProperty("@type", "Attempt")
            addProperty("name", "Card Payment Attempted")
            val transaction = JsonObject().apply {
                addProperty("@id", "sdrn:kufarby:transaction:${ad.id}")
                addProperty("@type", "BusinessTransaction")
                // A one-element list, which Gson serializes as a JSON array holding the ad.
                add("items", gson.toJsonTree(listOf(adModel)))
            }
            add("object", gson.toJsonTree(transaction))
            // Fixed schema reference; the same value is set on every BusinessTransaction event
            // built in this object.
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/242.json")
        }
        tracker?.track(event)
    }

    /** halva analytics **/
    override fun logHalvaButtonShown(analyticsAdvert: AnalyticsAdvert, prefix: String) {
        // prefix is joined directly to the fixed text with no separator. A caller passing "Top "
        // gets a name starting "Top ", and one passing "" gets the plain name.
        logGeneralHalvaEvent(analyticsAdvert, "View", "${prefix}Halva Button View")
    }

    /**
     * Relies on logGeneralHalvaEvent's defaults: the url from the advert's adLink, page "ad-view"
     * and no UI element.
     */
    override fun logHalvaButtonClick(analyticsAdvert: AnalyticsAdvert) {
        logGeneralHalvaEvent(analyticsAdvert, "Attempt", "Halva Payment Attempted")
    }

    /** halva action analytics **/
    fun logUIClick(pageName: String, eventName: String? = null) {
        // Click event on a generic button, with no advert attached; the name property is written
        // only when eventName is non-null.
        val uiClickEvent = JsonObject().apply {
            addProperty("@type", "Click")
            eventName?.let { addProperty("name", it) }
        }
        // The actor goes on before the object and page. This affects only key order in the output,
        // since JsonObject keeps insertion order.
        addActor(uiClickEvent)
        val transactionElement = JsonObject().apply {
            addProperty("@type", "UIElement")
            addProperty("elementType", "Button")
        }
        uiClickEvent.add("object", gson.toJsonTree(transactionElement))
        val page = JsonObject().apply {
            addProperty("pageName", pageName)
            // pageType is derived by PageType.getPageType from the same pageName that is stored
            // beside it.
            addProperty("pageType", PageType.getPageType(pageName))
        }
        uiClickEvent.add("page", gson.toJsonTree(page))
        tracker?.track(uiClickEvent)
    }

    /**
     * Uses the same event name as logInstallmentFromActionButtonClick, but with no UI element and
     * with the default url and page.
     */
    override fun logSellWithInstallmentButtonClick(analyticsAdvert: AnalyticsAdvert) {
        logGeneralHalvaEvent(analyticsAdvert, "Attempt", "Sell with Halva Button Clicked")
    }

    override fun logActionButtonClick(
        analyticsAdvert: AnalyticsAdvert,
        buttonType: String,
        url: String?,
        page: String
    ) {
        // url is passed explicitly, so a null url is sent as null rather than falling back to
        // adLink. The name is buttonType followed by " Button Clicked", so "Call" becomes "Call
        // Button Clicked".
        logGeneralHalvaEvent(
            analyticsAdvert, "Attempt", "$buttonType Button Clicked",
            url = url, pageName = page
        )
    }

    override fun logInstallmentFromActionButtonClick(
        analyticsAdvert: AnalyticsAdvert,
        buttonType: String,
        page: String,
        url: String?
    ) {
        // Arguments are positional: UI element, then url, then page. This matches the builder's
        // parameter order, even though this method's own signature lists page before url.
        logGeneralHalvaEvent(
            analyticsAdvert, "Attempt", "Sell with Halva Button Clicked",
            buildHalvaUiElement(buttonType, page), url, page
        )
    }

    private fun buildHalvaUiElement(buttonType: String, page: String): JsonObject {
        val pageId = when (page) {
            "ad-view" -> "adview"
            "my-account-ads-active" -> "myads"
            else -> return JsonObject()
        }
        return JsonObject().apply {
            addProperty("@id", "sdrn:kufarby:content:$pageId:element:halva_payment_button")
            addProperty("@type", "UIElement")
            addProperty("elementType", "Button")
            addProperty("position", buttonType)
        }
    }

    private fun logGeneralHalvaEvent(
        analyticsAdvert: AnalyticsAdvert, type: String, eventName: String,
        uiElement: JsonObject? = null,
        url: String? = analyticsAdvert.adLink,
        pageName: String = "ad-view"
    ) {
        val appClientId = clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val adModel = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }

        val event = JsonObject().apply {
            addProperty("@type", type)
            addProperty("name", eventName)
            val transaction = JsonObject().apply {
                addProperty("@id", "sdrn:kufarby:transaction:${analyticsAdvert.id}")
                addProperty("@type", "BusinessTransaction")
                // JsonObject.addProperty stores a null url as JSON null, so the url key is present
                // either way.
                addProperty("url", url)
                addProperty("pageName", pageName)
                // transactionElement is added only when a UI element was passed; items follows it
                // either way.
                uiElement?.let { add("transactionElement", gson.toJsonTree(it)) }

                add("items", gson.toJsonTree(listOf(adModel)))
            }
            add("object", gson.toJsonTree(transaction))
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/242.json")
        }
        // No actor is attached to events from this builder.
        tracker?.track(event)
    }

    /**
     * Click builder for credit and leasing. Unlike the installment builder, it stores adLink on
     * the ad model's own url and then reads it back for the transaction url.
     */
    private fun logCreditLeasingButtonClick(analyticsAdvert: AnalyticsAdvert, name: String, partnerUrl: String) {
        val appClientId = clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val adModel = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
            this.url = analyticsAdvert.adLink
        }

        val event = JsonObject().apply {
            addProperty("@type", "Attempt")
            addProperty("name", name)
            val transaction = JsonObject().apply {
                addProperty("@type", "BusinessTransaction")
                // Read back from the model above, so it equals analyticsAdvert.adLink; a null link
                // becomes JSON null.
                addProperty("url", adModel.url)
                addProperty("pageName", "ad-view")
                add("items", gson.toJsonTree(listOf(adModel)))
                // The element @id is fixed; only its url, taken from partnerUrl, varies between
                // calls.
                val transactionElement = JsonObject().apply {
                    addProperty("@id", "sdrn:kufarby:content:adview:element:credit_button")
                    addProperty("@type", "UIElement")
                    addProperty("url", partnerUrl)
                }
                // Added as the JsonObject itself, without passing through Gson.
                add("transactionElement", transactionElement)
            }
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/242.json")
            add("object", gson.toJsonTree(transaction))
        }
        tracker?.track(event)
    }

    private fun logCreditLeasingButtonShown(analyticsAdvert: AnalyticsAdvert, name: String) {
        val appClientId = clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val adModel = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }
        val event = JsonObject().apply {
            addProperty("@type", "View")
            addProperty("name", name)
            val transaction = JsonObject().apply {
                addProperty("@type", "BusinessTransaction")
                add("items", gson.toJsonTree(listOf(adModel)))
            }
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/242.json")
            add("object", gson.toJsonTree(transaction))
        }
        tracker?.track(event)
    }

    /** delivery analytics **/
    fun logDeliveryAVClick(analyticsAdvert: AnalyticsAdvert) {
        // Attempt counterpart of logDeliveryAVShown: the same Delivery wrapper with the ad under
        // inReplyTo, but a different @type and name, and again no actor.
        val appClientId = clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }
        val adModel = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }

        val event = JsonObject().apply {
            addProperty("@type", "Attempt")
            addProperty("name", "Delivery Attempted")
            val delivery = JsonObject().apply {
                addProperty("@type", "Delivery")
                add("inReplyTo", gson.toJsonTree(adModel))
            }
            add("object", gson.toJsonTree(delivery))
        }
        tracker?.track(event)
    }

    /** phone analytics **/
    override fun logPhoneNumber(
        advert: AnalyticsAdvert?, accountName: String?, phone: String?, eventType: EventType, userInfo: TrustSignal?
    ) {
        // With a null advert the whole method does nothing, so no event is tracked even if a phone
        // number or account name was given.
        advert?.let {
            val appClientId = clientId()
            val category = if (it.parentId != null && it.categoryId != null) {
                "${it.parentId} > ${it.categoryId}"
            } else {
                it.parentId?.toString() ?: "0000"
            }

            // The publisher carries the caller's TrustSignal, which may itself be null and is then
            // omitted by Gson.
            val publisher = it.accountId?.let { accId ->
                when (it.userType) {
                    AnalyticsAdvert.UserType.PRO -> {
                        Publisher(accId, AccountType.PROFESSIONAL, userInfo)
                    }
                    AnalyticsAdvert.UserType.PRIVATE -> {
                        Publisher(accId, AccountType.PRIVATE, userInfo)
                    }
                }
            }
            val adModel = ClassifiedAd(
                appClientId,
                it.id.toString(),
                it.subject.orEmpty(),
                category
            ).apply {
                adId = this.id
                contentId = it.listId.toString()
                adType = when (it.type) {
                    AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                    AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
                }
                publisherType = when (it.userType) {
                    AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                    AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
                }
                location = PostalAddress().apply {
                    addressSubarea = it.areaName
                    addressLocality = it.areaName
                    addressRegion = it.regionName
                }
                version = null
                publicationDate = it.createdDate?.toString()
                price = it.price
                description = it.description
                currency = it.currency
                images = it.images
                hasDelivery = it.hasDelivery
                this.publisher = publisher
            }

            val event = JsonObject().apply {
                val appClientId = clientId()
                // @type is the EventType constant's name, written exactly as declared in that
                // enum.
                addProperty("@type", eventType.name)
                addProperty("schema", "http://schema.oblera.com/events/engagement-event.json/177.json")
                addProperty("action", "Click")
                // The ad appears twice in this event: here as origin, and again as inReplyTo
                // inside the contact object.
                add("origin", gson.toJsonTree(adModel))
                val contact = PhoneContact(appClientId).apply {
                    inReplyTo = adModel
                    name = accountName
                    telephone = phone
                }
                // Inside apply, this is the event under construction, so the actor lands on the
                // event before its object is added.
                addActor(this)
                add("object", gson.toJsonTree(contact))
            }
            tracker?.track(event)
        }
    }

    /** general event logging logic **/
    fun logPageViewEvent(pageName: String, eventName: String? = null, type: String = "page") {
        // Page view event. With the default type, the Page is built with "page" as its second
        // constructor argument.
        val event = JsonObject().apply {
            val appClientId = clientId()
            addProperty("@type", "View")
            eventName?.let { addProperty("name", it) }
            // pageName fills both the name and pageName fields and also drives pageType.
            val page = Page(appClientId, type, pageName).apply {
                name = pageName
                pageType = PageType.getPageType(pageName)
                this.pageName = pageName
            }
            add("object", gson.toJsonTree(page))
        }
        addActor(event)
        tracker?.track(event)
    }

    fun logAdSaveEvent(ad: ClassifiedAd, added: Boolean) {
        val event = JsonObject()
        event.addProperty("name", if (added) "Ad Saved" else "Ad Unsaved")
        event.addProperty("@type", if (added) "Save" else "Unsave")
        event.add("object", gson.toJsonTree(ad))
        addActor(event)
        tracker?.track(event)
    }

    /**
     * Builds the ad model with the shared mapping and no TrustSignal, then hands it to
     * logAdSaveEvent, so marking and unmarking a favorite produce its Save and Unsave events.
     */
    override fun logFavoriteAdvertEvent(analyticsAdvert: AnalyticsAdvert, isFavorite: Boolean) {
        val appClientId = this.clientId()
        val category = if (analyticsAdvert.parentId != null && analyticsAdvert.categoryId != null) {
            "${analyticsAdvert.parentId} > ${analyticsAdvert.categoryId}"
        } else {
            analyticsAdvert.parentId?.toString() ?: "0000"
        }

        val publisher = analyticsAdvert.accountId?.let {
            when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRO -> {
                    Publisher(it, AccountType.PROFESSIONAL, null)
                }
                AnalyticsAdvert.UserType.PRIVATE -> {
                    Publisher(it, AccountType.PRIVATE, null)
                }
            }
        }

        val adView = ClassifiedAd(
            appClientId,
            analyticsAdvert.id.toString(),
            analyticsAdvert.subject.orEmpty(),
            category
        ).apply {
            adId = this.id
            contentId = analyticsAdvert.listId.toString()
            adType = when (analyticsAdvert.type) {
                AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
            }
            publisherType = when (analyticsAdvert.userType) {
                AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
            }
            location = PostalAddress().apply {
                addressSubarea = analyticsAdvert.areaName
                addressLocality = analyticsAdvert.areaName
                addressRegion = analyticsAdvert.regionName
            }
            version = null
            publicationDate = analyticsAdvert.createdDate?.toString()
            price = analyticsAdvert.price
            description = analyticsAdvert.description
            currency = analyticsAdvert.currency
            images = analyticsAdvert.images
            hasDelivery = analyticsAdvert.hasDelivery
            this.publisher = publisher
        }
        logAdSaveEvent(adView, isFavorite)
    }

    /**
     * Copies each customEvent entry as a string property, with a null value becoming JSON null.
     * object and then actor (when one exists) are added afterwards, and since JsonObject.add
     * replaces an existing key, they override any "object" or "actor" entry in customEvent.
     */
    override fun logRawEvent(customEvent: Map<String, String?>, customObject: Map<String, Any?>) {
        val event = JsonObject()
        for (item in customEvent.keys) {
            event.addProperty(item, customEvent.get(item))
        }
        event.add("object", gson.toJsonTree(customObject))
        addActor(event)
        tracker?.track(event)
    }

    /**
     * Same as the map overload, but customObject may be any value Gson can serialize. Here the
     * actor is added before object; both still override matching keys from customEvent.
     */
    override fun logRawEvent(customEvent: Map<String, String?>, customObject: Any) {
        val event = JsonObject()
        for (item in customEvent.keys) {
            event.addProperty(item, customEvent.get(item))
        }
        addActor(event)
        event.add("object", gson.toJsonTree(customObject))
        tracker?.track(event)
    }

    /**
     * Adds the actor directly to the caller's JsonObject, so the caller's own instance is modified
     * before it is tracked.
     */
    override fun logRawEvent(customObject: JsonObject) {
        addActor(customObject)
        tracker?.track(customObject)
    }

    /**
     * Returns an empty string when the tracker or its environment is missing, so models built
     * before initialization get an empty client id.
     */
    override fun clientId(): String {
        return tracker?.pulseEnvironment?.appClientId ?: ""
    }

    /**
     * Exposes the shared Gson, so callers serialize with the same null-skipping defaults used for
     * events here.
     */
    fun toJsonTree(any: Any): JsonElement {
        return gson.toJsonTree((any))
    }


    /**
     * Adds the actor under "actor" only when getActor returns one, replacing any existing "actor"
     * key; otherwise the event is left unchanged.
     */
    private fun addActor(event: JsonObject) {
        getActor()?.let {
            event.add("actor", gson.toJsonTree(it))
        }
    }

    override fun getActor(): JsonObject? {
        userId?.let { uid ->
            val userId: String = Helpers.formatUserId(PULSE_ACTOR_DOMAIN, uid.toString())
            val actorJson = JsonObject()
            actorJson.addProperty("@id", userId)
            val location = PostalAddress()
            val areaName = trackingInfoProvider.areaName
            // A null or empty areaName leaves subarea and locality unset, so Gson omits them from
            // the actor's location.
            if (!areaName.isNullOrEmpty()) {
                location.addressSubarea = trackingInfoProvider.areaName
                location.addressLocality = trackingInfoProvider.areaName
            }
            // A null regionName falls back to a fixed default region string, so every actor this
            // method returns has a region.
            location.addressRegion = trackingInfoProvider.regionName ?: "Вся Беларусь"
            actorJson.addProperty("spt:userId", "sdrn:kufarby:user:$uid")
            actorJson.add("location", gson.toJsonTree(location))
            return actorJson
        }
        return null
    }

    /**
     * Replaces the tracker directly and bypasses initTrackerInstance: no environment setup,
     * CommonProperties update or trackingInfoProvider assignment happens here.
     */
    fun setTracker(tracker: PulseTracker) {
        PulseAnalyticsAndroid.tracker = tracker
    }
}
