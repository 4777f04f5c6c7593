/*
 * Builds Pulse tracking events for the messaging feature and registers the trackers that send
 * them. addSPTTrackers creates one base PulseTracker whose Transform stamps every event with
 * environment data, then hands that tracker and a session-supplying lambda to each provide*
 * factory before registering the results with the messaging tracker manager. The remaining helpers
 * write standard sub-objects (actor, target, origin, object, provider, schema) into a Gson
 * JsonObject, with identifiers in the form "sdrn:<clientId>:<objectType>:<id>". The string
 * constants supply the JSON keys, @type values, event names and identifier segments those helpers
 * use.
 */
package com.oblera.domain.messaging.tracking.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.provideBlockUserEventTracker
import com.oblera.domain.messaging.tracking.provideBulkDeleteConversationTracker
import com.oblera.domain.messaging.tracking.provideCloseConversationTracker
import com.oblera.domain.messaging.tracking.provideIntegrationClickedTracker
import com.oblera.domain.messaging.tracking.provideIntegrationMessageClickedTracker
import com.oblera.domain.messaging.tracking.provideIntegrationViewClosedTracker
import com.oblera.domain.messaging.tracking.provideIntegrationViewPresentedTracker
import com.oblera.domain.messaging.tracking.provideMessageTemplateClickedEventTracker
import com.oblera.domain.messaging.tracking.provideRequestMessageTemplateListTracker
import com.oblera.domain.messaging.tracking.provideSendButtonClickedEventTracker
import com.oblera.domain.messaging.tracking.provideSendMessageEventTracker
import com.oblera.domain.messaging.tracking.provideShowMessageTemplateTracker
import com.oblera.domain.messaging.tracking.provideSystemMessageClickedTracker
import com.oblera.domain.messaging.tracking.provideUnblockUserEventTracker
import com.oblera.domain.messaging.tracking.provideViewPageTracker
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.PulseTrackerFactory
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.PulseEnvironment
import java.util.Date
import kotlin.collections.listOf
import timber.log.Timber

const val ACCOUNT_TYPE = "Account"
const val ACTION = "action"
const val ACTOR = "actor"
const val ADDITIONAL_IDS = "additionalIds"
const val ANALYZED_OBJECT = "analyzedObject"
const val BLOCK_USER_NAME = "Block user"
const val BLOCK_USER_TYPE = "Block"
const val BULK_CONVERSATION_DELETE_ALL_SELECTED_KEY = "allSelected"
const val BULK_CONVERSATION_DELETE_ITEMS_OBJECT = "items"
const val BULK_CONVERSATION_DELETE_NAME = "Bulk conversation delete"
const val BULK_CONVERSATION_DELETE_NUM_ITEMS_KEY = "numItems"
const val CLASSIFIED_AD_VALUE = "ClassifiedAd"
const val CLASSIFIED_OBJECT_TYPE_ID = "classified"
const val CLICK_ACTION = "Click"
const val CLICK_INTEGRATION_MESSAGE_NAME = "Click integration message link"
const val CLICK_SYSTEM_MESSAGE_NAME = "Click system message link"
const val CLIENT_MESSAGE_ID_KEY = "clientMessageId"
const val CLOSE_MODAL_BY_FLOW_EVENT_NAME = "Close integration modal by flow"
const val CLOSE_MODAL_BY_USER_EVENT_NAME = "Close integration modal by user"
const val CLOSE_TYPE = "Close"
const val COMPONENT = "component"
const val CONVERSATION_CLOSE_NAME = "Conversation Close"
const val CONVERSATION_LIST_OBJECT_TYPE_ID = "conversationlist"
const val CONVERSATION_LIST_TYPE = "ConversationList"
const val CONVERSATION_OBJECT_TYPE_ID = "conversation"
const val CONVERSATION_TYPE = "Conversation"
const val CONVERSATION_VIEW_NAME = "Conversation View"
const val CREATE_TYPE = "Create"
const val DELETE_TYPE = "Delete"
const val ENGAGEMENT_TYPE = "Engagement"
const val ID_KEY = "@id"
const val INBOX_VIEW_NAME = "Inbox View"
const val INTEGRATION_CLICKED_BY_CALL_TO_ACTION_NAME = "Click integration call to action"
const val INTEGRATION_CLICKED_BY_INPUT_TRIGGER_NAME = "Click integration input trigger"
const val INTEGRATION_CLICKED_FLOW_BY_CALL_TO_ACTION_NAME = "Integration flow by call to action"
const val INTEGRATION_CLICKED_OBJECT_TYPE_ID = "content:button:element"
const val INTEGRATION_PROVIDER_TYPE_VALUE = "Organization"
const val INTEGRATION_VIEWED_OBJECT_TYPE_ID = "content:modal:element"
const val INTENT = "intent"
const val IN_REPLY_TO_KEY = "inReplyTo"
const val MESSAGE_OBJECT_TYPE_ID = "message"
const val MESSAGE_SEND_NAME = "Message sent"
const val MESSAGE_SEND_NAME_CREATE_CONVERSATION = "User click in send button creating conversation"
const val MESSAGE_TEMPLATE_CLICKED_NAME = "User sends message by clicking template"
const val MESSAGE_TEMPLATE_TYPE = "MessageTemplate"
const val MESSAGE_TYPE = "Message"
const val MESSAGE_TYPE_KEY = "messageType"
const val MESSAGING = "messaging"
const val NAME_KEY = "name"
const val OBJECT = "object"
const val OPEN_ACTION = "Open"
const val OPEN_MODAL_EVENT_NAME = "Open integration modal"
const val ORIGIN = "origin"
const val PROVIDER_KEY = "provider"
const val PROVIDER_VALUE = "Provider"
const val REQUEST_MESSAGE_TEMPLATE_LIST_NAME = "Request template"
const val REQUEST_TYPE = "Request"
const val SCHEMA_KEY = "schema"
const val SEND_BUTTON_CLICKED_NAME = "User click in send button reply conversation"
const val SEND_INTENT = "Send"
const val SHOW_MESSAGE_TEMPLATE_NAME = "Show template"
const val SYSTEM_MESSAGE_LINK_LABEL_KEY = "linkLabel"
const val SYSTEM_MESSAGE_LINK_SUBTYPE_KEY = "subtype"
const val SYSTEM_MESSAGE_LINK_URL_KEY = "linkUrl"
const val SYSTEM_MESSAGE_TYPE = "SystemMessage"
const val TARGET_KEY = "target"
const val TEMPLATE_ID_KEY = "templateId"
const val TEMPLATE_OBJECT = "templates"
const val TEMPLATE_POSITION_KEY = "templatePosition"
const val TEMPLATE_TEXT_KEY = "templateText"
const val TYPE_KEY = "@type"
const val UI_ELEMENT = "UIElement"
const val UNBLOCK_USER_NAME = "Unblock user"
const val UNBLOCK_USER_TYPE = "Unblock"
const val USER_OBJECT_TYPE_ID = "user"
const val VIEW_TYPE = "View"

/**
 * Builds one shared PulseTracker and registers fifteen trackers that all use it. The session is
 * passed as a lambda rather than a value, so each tracker receives a way to fetch the session
 * instead of one captured instance.
 */
fun addSPTTrackers(environment: PulseEnvironment, sessionProvider: () -> SessionMessaging) {
    val pulseSPTTrackManager: PulseTracker = PulseTrackerFactory.create(environment).update(Transform { jsonObject: JsonObject, _: PulseEnvironment ->
        jsonObject.addProperty(ID_KEY, "0")
        // A null deployStage adds nothing, and "pro" is dropped as well. For example, "dev" yields
        // deployStage "dev", while "pro" leaves the property out.
        environment.deployStage?.let { deployStage ->
            val value = if (deployStage == "pro") {
                null
            } else {
                deployStage
            }
            if (value != null) {
                jsonObject.addProperty("deployStage", value)
            }
        }
        environment.deployTag?.let { tag ->
            jsonObject.addProperty("deployTag", tag)
        }

        jsonObject.add("provider", JsonObjectFactories.createProvider(environment))
        // Date() is evaluated each time the transform runs, so creationDate reflects that moment
        // rather than when the tracker was created.
        jsonObject.addProperty("creationDate", Helpers.formatDate(Date()))

        jsonObject.add("device", JsonObjectFactories.createDevice(environment))
        jsonObject.add("tracker", JsonObjectFactories.createTracker(environment))
        // Location is added only when the factory returns coordinates; otherwise the key is absent
        // rather than null.
        JsonObjectFactories.createGeoCoordinates(environment)?.let(fun(geoCoordinates: JsonObject) {
            jsonObject.add("location", geoCoordinates)
        })

        // The transform returns the same object it mutated.
        jsonObject
    })

    // The tracker manager comes from MessagingUI.objectLocator, and every factory receives the
    // same base tracker and session lambda.
    MessagingUI.objectLocator.provideTrackerManager().addTrackers(
            listOf(
                    provideViewPageTracker(pulseSPTTrackManager, sessionProvider),
                    provideSendMessageEventTracker(pulseSPTTrackManager, sessionProvider),
                    provideIntegrationViewPresentedTracker(pulseSPTTrackManager, sessionProvider),
                    provideIntegrationViewClosedTracker(pulseSPTTrackManager, sessionProvider),
                    provideIntegrationClickedTracker(pulseSPTTrackManager, sessionProvider),
                    provideIntegrationMessageClickedTracker(pulseSPTTrackManager, sessionProvider),
                    provideRequestMessageTemplateListTracker(pulseSPTTrackManager, sessionProvider),
                    provideShowMessageTemplateTracker(pulseSPTTrackManager, sessionProvider),
                    provideCloseConversationTracker(pulseSPTTrackManager, sessionProvider),
                    provideMessageTemplateClickedEventTracker(pulseSPTTrackManager, sessionProvider),
                    provideSendButtonClickedEventTracker(pulseSPTTrackManager, sessionProvider),
                    provideSystemMessageClickedTracker(pulseSPTTrackManager, sessionProvider),
                    provideBulkDeleteConversationTracker(pulseSPTTrackManager, sessionProvider),
                    provideBlockUserEventTracker(pulseSPTTrackManager, sessionProvider),
                    provideUnblockUserEventTracker(pulseSPTTrackManager, sessionProvider)
            )
    )
}


/**
 * Both schema URLs are computed once, when the file's top-level properties are initialised. For
 * example, "188" becomes ".../tracker-event.json/188.json".
 */
val SCHEMA_188_TRACKER: String = transformToPulseSPTSchemaTracker("188")
val SCHEMA_214_ENGAGEMENT: String = transformToPulseSPTSchemaEngagement("214")

fun transformToPulseSPTSchemaTracker(value: String) = "http://schema.oblera.com/events/tracker-event.json/$value.json"

fun transformToPulseSPTSchemaEngagement(value: String) = "http://schema.oblera.com/events/engagement-event.json/$value.json"

/**
 * Supplies the client id from this tracker's environment. With clientId "app", objectType "user"
 * and id "42", the result is "sdrn:app:user:42". A null id gives "sdrn:app:user:" with an empty
 * last segment.
 */
fun PulseTracker.createIdentifier(objectType: String, identifier: String? = null) = createIdentifier(this.clientId(), objectType, identifier)

/**
 * Builds an sdrn identifier for Pulse.
 * @param element: the client id of the pulse environment
 * @param objectType: a string defining the type of the object identified i.e. "classified"
 * @param identifier: the object identifier, empty when null
 */
fun createIdentifier(element: String, objectType: String, identifier: String?) = "sdrn:$element:$objectType:${identifier.orEmpty()}"


/**
 * Reads appClientId from the tracker's pulseEnvironment, so every identifier built through the
 * extension carries that value.
 */
fun PulseTracker.clientId(): String = pulseEnvironment.appClientId


/**
 * Adds a transform that writes the payload, as that transform receives it, to the debug log
 * through Timber and returns it unchanged, then tracks.
 */
fun PulseTracker.trackAndLog() {
    update(Transform { jsonObject: JsonObject, _: PulseEnvironment ->
        Timber.d(jsonObject.toString())
        jsonObject
    }).track()
}

/**
 * Enables index syntax such as jsonObject[ACTOR] = element. It delegates to Gson's add, which
 * replaces any existing member with the same key and stores JSON null when value is null.
 */
inline operator fun JsonObject.set(s: String, value: JsonElement?) {
    add(s, value)
}

fun actor(jsonObject: JsonObject, tracker: PulseTracker, userId: String) {
    jsonObject[ACTOR] = JsonObject().apply {
        addProperty(ID_KEY, tracker.createIdentifier(USER_OBJECT_TYPE_ID, userId))
        addProperty(TYPE_KEY, ACCOUNT_TYPE)
    }
}

/**
 * Same shape as actor but under "target". A null partnerId still produces an object, with an
 * identifier ending in a colon.
 */
fun target(jsonObject: JsonObject, tracker: PulseTracker, partnerId: String?) {
    jsonObject[TARGET_KEY] = JsonObject().apply {
        addProperty(ID_KEY, tracker.createIdentifier(USER_OBJECT_TYPE_ID, partnerId))
        addProperty(TYPE_KEY, ACCOUNT_TYPE)
    }
}

fun origin(jsonObject: JsonObject, tracker: PulseTracker, conversationId: String?, type: String? = CONVERSATION_TYPE, block: (JsonObject.() -> Unit) = {}) {
    jsonObject[ORIGIN] = JsonObject().apply {
        addProperty(TYPE_KEY, type)
        addProperty(ID_KEY, tracker.createIdentifier(CONVERSATION_OBJECT_TYPE_ID, conversationId))
        block()
    }
}

/**
 * Writes "object" as a UIElement. The default object type is the modal element; passing
 * INTEGRATION_CLICKED_OBJECT_TYPE_ID identifies a button instead. integrationName becomes the
 * identifier's last segment.
 */
fun objectT(jsonObject: JsonObject, tracker: PulseTracker, integrationName: String?, objectType: String = INTEGRATION_VIEWED_OBJECT_TYPE_ID) {
    jsonObject[OBJECT] = JsonObject().apply {
        addProperty(ID_KEY, tracker.createIdentifier(objectType, integrationName))
        addProperty(TYPE_KEY, UI_ELEMENT)
    }
}

fun provider(jsonObject: JsonObject, type: String = INTEGRATION_PROVIDER_TYPE_VALUE) {
    if (jsonObject.get(PROVIDER_KEY)?.isJsonObject == true) {
        jsonObject.get(PROVIDER_KEY).asJsonObject.apply {
            addProperty(COMPONENT, MESSAGING)
            addProperty(TYPE_KEY, type)
        }
    }
}

/**
 * Overwrites "schema" with a full URL such as SCHEMA_188_TRACKER or SCHEMA_214_ENGAGEMENT.
 */
fun schema(jsonObject: JsonObject, schema: String) {
    jsonObject.addProperty(SCHEMA_KEY, schema)
}

/** The helpers above in receiver form (`jsonObject.schema(...)`), as the trackers call them. */
@JvmName("schemaOn")
fun JsonObject.schema(schema: String) = schema(this, schema)

@JvmName("targetOn")
fun JsonObject.target(tracker: PulseTracker, partnerId: String?) = target(this, tracker, partnerId)

/**
 * Keeps the same defaults as the top-level origin, so callers can omit type and block.
 */
@JvmName("originOn")
fun JsonObject.origin(tracker: PulseTracker, conversationId: String?, type: String? = CONVERSATION_TYPE, block: (JsonObject.() -> Unit) = {}) =
    origin(this, tracker, conversationId, type, block)

@JvmName("providerOn")
fun JsonObject.provider(type: String = INTEGRATION_PROVIDER_TYPE_VALUE) = provider(this, type)

/**
 * The userId is non-null here, unlike target's partnerId, so every actor identifier has a
 * non-empty last segment unless an empty string is passed.
 */
@JvmName("actorOn")
fun JsonObject.actor(tracker: PulseTracker, userId: String) = actor(this, tracker, userId)
