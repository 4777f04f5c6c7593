/*
 * Records a sent message, or the creation of a conversation when isNewConversation is true. The
 * factory's anonymous MessagingTracker ignores events outside the one status it checks. For
 * matching events it reads the user id, and its Transform writes "object" through sendEventObject,
 * adds the shared schema, target, origin, provider and actor fields, then sets name, type and
 * intent before calling track.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.Transform

fun provideSendMessageEventTracker(tracker: PulseTracker, sessionProvider: () -> SessionMessaging): MessagingTracker<SendMessageEvent> {
    return object : MessagingTracker<SendMessageEvent>(SendMessageEvent::class.java) {
        override fun trackEvent(event: SendMessageEvent) {
            // only messages in status 6 are tracked
            if (event.status == 6) {
                // Read only after the status check, so skipped events never touch the session.
                val userId = sessionProvider().id
                tracker.update(Transform { jsonObject, _ ->
                    jsonObject.apply {
                        sendEventObject(this, tracker, event.messageId, event.itemId, event.clientMessageId, event.isNewConversation)

                        schema(this, SCHEMA_214_ENGAGEMENT)
                        target(this, tracker, event.partnerId())
                        origin(this, tracker, event.conversationId())
                        provider(this, "Provider")
                        actor(this, tracker, userId)

                        // A null isNewConversation counts as false: null gives "Message sent" with
                        // type "Engagement", while true gives the creation name with type
                        // "Create".
                        addProperty("name", if (event.isNewConversation == true) "User click in send button creating conversation" else "Message sent")

                        addProperty("@type", if (event.isNewConversation == true) "Create" else "Engagement")
                        addProperty("intent", "Send")
                    }
                }).track()
            }
        }
    }
}

/**
 * isNewConversation has no default, so callers must pass it even though it may be null; the object
 * type follows it the same way, "Conversation" only for true and "Message" otherwise.
 */
fun sendEventObject(jsonObject: JsonObject, tracker: PulseTracker, messageId: String? = null, itemId: String? = null, clientMessageId: String? = null, isNewConversation: Boolean?) {
    jsonObject.add("object", JsonObject().apply {
        addProperty("@id", tracker.createIdentifier("message", messageId))
        addProperty("clientMessageId", clientMessageId)
        addProperty("@type", if (isNewConversation == true) "Conversation" else "Message")
        add("inReplyTo", JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("classified", itemId))
            addProperty("@type", "ClassifiedAd")
        })
    })
}
