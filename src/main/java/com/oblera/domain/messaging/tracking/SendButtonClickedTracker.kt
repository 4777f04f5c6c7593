/*
 * Records a click on the send button in a conversation reply, including every template offered at
 * the time. The factory's anonymous MessagingTracker reads the user id, then has tracker.update
 * run a Transform. That Transform writes "object" through sendButtonClickedObject, adds the shared
 * schema, target, origin, provider and actor fields, sets fixed name, type, action and intent, and
 * finally calls track.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.tracking.events.SendButtonClickedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.Transform

fun provideSendButtonClickedEventTracker(tracker: PulseTracker, sessionProvider: () -> SessionMessaging): MessagingTracker<SendButtonClickedEvent> {
    return object : MessagingTracker<SendButtonClickedEvent>(SendButtonClickedEvent::class.java) {
        override fun trackEvent(event: SendButtonClickedEvent) {
            // Fetched per event so the id matches the session at click time.
            val userId = sessionProvider().id
            tracker.update(Transform { jsonObject, _ ->

                jsonObject.apply {
                    sendButtonClickedObject(this, tracker, event.clientMessageId, event.itemId, event.messageTemplateList)

                    schema(this, SCHEMA_214_ENGAGEMENT)
                    target(this, tracker, event.partnerId())
                    origin(this, tracker, event.conversationId())
                    provider(this, "Provider")
                    actor(this, tracker, userId)
                    // Placed after the helpers so that, because Gson replaces members with the
                    // same key, these values are final.
                    addProperty("name", "User click in send button reply conversation")

                    addProperty("@type", "Engagement")

                    addProperty("action", "Click")
                    addProperty("intent", "Send")
                }
            }).track()
        }
    }
}

/**
 * Builds a Message object with its client id and an inReplyTo ClassifiedAd, plus a "templates"
 * array with one entry per MessageTemplate in list order. An empty list still yields "templates":
 * [], so the key is always present.
 */
fun sendButtonClickedObject(jsonObject: JsonObject, tracker: PulseTracker, clientMessageId: String?, itemId: String?, messageTemplateList: List<MessageTemplate>) {
    jsonObject.add("object", JsonObject().apply {
        addProperty("clientMessageId", clientMessageId)
        addProperty("@type", "Message")
        add("inReplyTo", JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("classified", itemId))
            addProperty("@type", "ClassifiedAd")
        })
        add("templates", JsonArray().apply {
            messageTemplateList.forEach {
                add(JsonObject().apply {
                    addProperty("@type", "MessageTemplate")
                    // A null id, text or position from the template becomes JSON null here rather
                    // than dropping the key.
                    addProperty("templateId", it.id)
                    addProperty("templateText", it.text)
                    addProperty("templatePosition", it.position)
                    add("analyzedObject", JsonObject().apply {
                        addProperty("@id", tracker.createIdentifier("message", it.analyzedMessageId))
                        addProperty("@type", "Message")

                    })
                })
            }
        })
    })
}
