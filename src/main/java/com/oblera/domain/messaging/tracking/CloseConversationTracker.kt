/*
 * Builds a tracker that records the closing of a conversation. trackEvent reads the session id and
 * has closeConversationObject write the conversation, and the ad it replies to, under object. It
 * adds schema, target (the partner), provider and actor via the shared helpers. It then sets name
 * and @type, and trackAndLog sends the payload.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.CloseConversationEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

fun provideCloseConversationTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<CloseConversationEvent> {

    return object : MessagingTracker<CloseConversationEvent>(CloseConversationEvent::class.java) {

        override fun trackEvent(event: CloseConversationEvent) {
            // Read on every call, so the actor matches the current session.
            val userId = sessionProvider().id
            val updatedTracker = tracker.update { jsonObject, _ ->
                closeConversationObject(jsonObject, tracker, event.conversationId, event.itemId)
                schema(jsonObject, SCHEMA_188_TRACKER)
                target(jsonObject, tracker, event.partnerId)
                provider(jsonObject)
                actor(jsonObject, tracker, userId)
                jsonObject.addProperty("name", "Conversation Close")
                jsonObject.addProperty("@type", "Close")
                jsonObject
            }
            updatedTracker.trackAndLog()
        }
    }
}

/**
 * Both ids default to null, and any null is passed straight to createIdentifier, so that function
 * decides the id form for missing values.
 */
fun closeConversationObject(jsonObject: JsonObject, tracker: PulseTracker, conversationId: String? = null, itemId: String? = null) {
    JsonObject().let { objectDescription ->
        objectDescription.addProperty("@id", tracker.createIdentifier("conversation", conversationId))
        objectDescription.addProperty("@type", "Conversation")

        // inReplyTo (the classified ad)
        JsonObject().let {
            it.addProperty("@id", tracker.createIdentifier("classified", itemId))
            it.addProperty("@type", "ClassifiedAd")
            objectDescription.add("inReplyTo", it)
        }
        jsonObject.add("object", objectDescription)
    }
}
