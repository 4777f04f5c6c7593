/*
 * Bridges the app's analytics calls to the Mindbox SDK for a single current user. setPushEnabled
 * and identifyUser store that user's id, with zero or null stored as null, and logout clears it.
 * handleEvent and logEvent drop everything while no id is stored. handleEvent attaches the id to a
 * parameter map, hands the JSON to Mindbox and mirrors it to AnalyticsHub. logEvent wraps
 * arbitrary payloads into an AnalyticsEvent before sending. Notification and push-token calls go
 * to the SDK without checking the id.
 */
package by.zalrezo.analytics.mindbox

import app.analytics10.AnalyticsHub
import app.builders.addEntry
import app.builders.addGroup
import app.builders.addItem
import app.builders.buildDefaultOptions
import app.builders.buildOptions
import by.zalrezo.core.common.AppInfo
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.MindboxError
import app.core.ApplicationProvider
import json.JsonMapBuilder
import json.buildMap
import json.toJsonOrNull
import logging.ErrorLogger
import app.network2.ApiConfig
import app.network2.ApiUrls
import analytics.params.ProductParams
import app.checkout.payload.AddProductToList
import app.checkout.payload.AnalyticsEvent
import app.checkout.payload.Customer2
import app.checkout.payload.CustomFieldsHolder
import app.checkout.payload.Ids
import app.checkout.payload.Order2
import app.checkout.payload.PartnerInvite
import app.checkout.payload.Subscription
import app.checkout.payload.ViewProduct
import app.checkout.payload.ViewProductCategory
import response.Response

class MindboxTrackerImpl(
    private val mindboxPushServicesProvider: PushServicesProvider,
    private val appProvider: ApplicationProvider,
    private val appInfo: AppInfo
) : MindboxTracker {

    /**
     * String form of the current user's id, or null when none is set. It gates handleEvent and
     * logEvent and is copied into zalrezoID by the companion's ids(tracker, ids).
     */
    private var userId: String? = null
    /**
     * Reported as the mobilePush subscription state in identifyUser's payload, so it only reflects
     * the user's choice if setPushEnabled ran before identifyUser; until then it stays true.
     */
    private var pushNotificationsEnabled = true

    fun getTrackerName() = "Mindbox"

    override val eventClass get() = ProductParams::class.java

    override fun handleEvent(analyticsEvent: ProductParams) {
        // Read once into a local so the null check and putCustomer see the same value.
        val id = userId

        if (id == null) {
            ErrorLogger.tag(getTrackerName()).debug("Operation ignored cause of absent userId")
            return
        }

        // A null parameter map or a null event name drops the event silently. Copying to a new
        // mutable map keeps putCustomer's insert out of the event's own map.
        val parameters = analyticsEvent.getParameters(this)?.toMutableMap() ?: return
        val mindboxEventName = analyticsEvent.getEventName(this) ?: return
        // Attaches customer.ids.zalrezoID to the parameters so Mindbox can link the event to this
        // user.
        parameters.putCustomer(id)

        // The map is serialized once for each send: a null result gives Mindbox.F an empty string
        // but gives AnalyticsHub the text "Empty body".
        Mindbox.F(
            appProvider.getApplication(),
            mindboxEventName,
            parameters.toJsonOrNull() ?: ""
        )
        AnalyticsHub.sendEvent(
            analyticsProvider = getTrackerName(),
            eventName = mindboxEventName,
            eventJson = parameters.toJsonOrNull() ?: "Empty body"
        )
    }

    override fun logNotificationClick(notificationId: String, buttonId: String?) {
        Mindbox.Z(
            appProvider.getApplication(),
            notificationId,
            buttonId
        )
    }

    override fun setPushEnabled(isPushNotificationEnabled: Boolean, userId: Long?) {
        // Zero counts as no user, so setPushEnabled(true, 0) clears the stored id just as logout
        // does, while 42L is stored as "42".
        this.userId = userId.takeIf { it != 0L }?.toString()
        this.pushNotificationsEnabled = isPushNotificationEnabled


        // A new configuration is built and passed to Mindbox.S on every call, not just the first.
        val builder = MindboxConfiguration.Builder(
            appProvider.getApplication(),
            ApiUrls.mindboxHost,
            ApiConfig.userAgentName
        ).n(
            true
        ).m(
            true
        )

        Mindbox
            .S(
                appProvider.getApplication(),
                builder.build(),
                mindboxPushServicesProvider.getPushServices()
            )

        // Mindbox.e0 receives DEBUG in debug builds and NONE otherwise.
        val mindboxLogLevel = if (appInfo.isDebugBuild()) {
            Level.DEBUG
        } else {
            Level.NONE
        }
        Mindbox.e0(mindboxLogLevel)
    }

    override fun identifyUser(id: Long?, email: String?, isCompany: Boolean?, partnerType: Int?) {
        // The same zero-to-null rule as setPushEnabled applies, so identifyUser(0, ...) clears the
        // previous user and sends nothing.
        val userId = id.takeIf { it != 0L }?.toString()
        this.userId = userId

        if (userId == null) {
            return
        }

        // The subscription payload carries email, push opt-in state, zalrezoID, company flag and
        // partner type.
        logEvent(
            "AppAuthorizationAndSubscriptionInfoNew",
            buildOptions {
                // logEvent receives this AnalyticsEvent itself, so toMindboxEvent passes it
                // through unchanged and operation does not add a second customer group.
                appSubscription(
                    email, this@MindboxTrackerImpl, id, isCompany, partnerType, this
                )
            }
        )
    }

    override fun logNotificationView(notificationId: String) {
        Mindbox.a0(
            appProvider.getApplication(),
            notificationId
        )
    }

    override fun logEvent(operation: String, event: Any?) {
        if (userId == null) {
            ErrorLogger.tag(getTrackerName()).debug("Operation ignored cause of absent userId")
            return
        }

        // Debug builds log the request and call Mindbox.I with callbacks that log the response or
        // the error. Release builds call Mindbox.G with no callbacks.
        if (appInfo.isDebugBuild()) {
            ErrorLogger.tag(getTrackerName()).debug("OperationRequest(name=$operation, event=${event.toString()})")

            Mindbox.I(
                appProvider.getApplication(),
                operation,
                event.toMindboxEvent(),
                {
                    it.logResponse()
                },
                {
                    it.logError()
                }
            )
        } else {
            Mindbox.G(
                appProvider.getApplication(),
                operation,
                event.toMindboxEvent()
            )
        }
    }

    /**
     * Only the stored id is cleared; handleEvent and logEvent stay silent until a non-zero id is
     * set again.
     */
    override fun logout() {
        userId = null
    }

    override fun setPushToken(token: String) {
        Mindbox.l0(
            appProvider.getApplication(),
            token
        )
    }

    /**
     * An AnalyticsEvent is returned as is. Any other value, null included, is put into a fresh
     * event built by buildDefaultOptions through operation.
     */
    fun Any?.toMindboxEvent(): AnalyticsEvent {
        val mindboxEvent = this
        return if (mindboxEvent is AnalyticsEvent) {
            mindboxEvent
        } else {
            buildDefaultOptions {
                operation(this@MindboxTrackerImpl, mindboxEvent, this)
            }
        }
    }

    /**
     * Nests the id as customer, then ids, then zalrezoID, so "42" ends up under
     * parameters["customer"]["ids"]["zalrezoID"]; any existing customer entry is replaced.
     */
    fun MutableMap<String, Any>.putCustomer(userId: String?) {
        if (userId == null) return

        put(
            key = "customer",
            value = buildMap { zalrezoIdentifiers(userId) }
        )
    }

    private fun Response.logResponse() {
        ErrorLogger.tag(getTrackerName()).debug(this.toString())
    }

    /**
     * Mindbox failures are logged at error level in every build that reaches this callback, while
     * successful responses go to debug.
     */
    private fun MindboxError.logError() {
        ErrorLogger.tag(getTrackerName()).error(this.toJson())
    }

    companion object {

        private fun JsonMapBuilder.zalrezoIdentifiers(userId: String) {
            put(
                key = "ids",
                value = buildMap { putZalrezoId(userId) }
            )
        }

        private fun JsonMapBuilder.putZalrezoId(zalrezoId: String) {
            put("zalrezoID", zalrezoId)
        }

        private fun appSubscription(
            email: String?,
            tracker: MindboxTrackerImpl,
            id: Long?,
            isCompany: Boolean?,
            partnerType: Int?,
            appSubscription: AnalyticsEvent
        ) {
            appSubscription.addGroup {
                customer(email, tracker, id, isCompany, partnerType, this)
            }
        }


        private fun customer(
            email: String?,
            tracker: MindboxTrackerImpl,
            id: Long?,
            isCompany: Boolean?,
            partnerType: Int?,
            customer: Customer2
        ) {
            customer.email = email
            // The list is replaced, not appended to, so the payload carries exactly one
            // subscription entry.
            customer.subscriptions = listOf(
                Subscription(
                    pointOfContact = "mobilePush",
                    isSubscribed = tracker.pushNotificationsEnabled
                )
            )

            customer.addEntry {
                ids(id, this)
            }

            customer.addItem {
                customFields(
                    isCompany = isCompany,
                    partnerType = partnerType,
                    customFields = this
                )
            }
        }

        /**
         * A null id leaves zalrezoID null rather than setting it to a string.
         */
        private fun ids(zalrezoId: Long?, ids: Ids) {
            ids.zalrezoID = zalrezoId?.toString()
        }

        private fun customFields(
            isCompany: Boolean?,
            partnerType: Int?,
            customFields: PartnerInvite
        ) {
            // status is always "active". partnerType is sent as decimal text, so 3 becomes "3",
            // and a null partnerType stays null.
            customFields.companyAd = isCompany
            customFields.status = "active"
            customFields.partnerType = partnerType?.toString()
        }

        /**
         * The customer group is added only while a user is known. The payload then goes into the
         * field matching its type; a value of any other type, null included, is not attached at
         * all.
         */
        private fun operation(
            tracker: MindboxTrackerImpl,
            event: Any?,
            analyticsEvent: AnalyticsEvent,
        ) {
            if (tracker.userId != null) {
                analyticsEvent.addGroup {
                    customer(tracker, this)
                }
            }

            when (event) {
                is ViewProduct -> analyticsEvent.viewProduct = event
                is ViewProductCategory -> analyticsEvent.viewProductCategory = event
                is CustomFieldsHolder -> analyticsEvent.customerAction = event
                is Order2 -> analyticsEvent.order = event
                is AddProductToList -> analyticsEvent.addProductToList = event
            }
        }

        private fun customer(
            tracker: MindboxTrackerImpl,
            customer: Customer2
        ) {
            customer.addEntry {
                ids(tracker, this)
            }
        }

        /**
         * Copies the already stringified userId, so this overload and ids(Long?, Ids) produce the
         * same text for the same user.
         */
        private fun ids(tracker: MindboxTrackerImpl, ids: Ids) {
            ids.zalrezoID = tracker.userId
        }
    }
}
