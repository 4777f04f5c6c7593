/*
 * Records a click on a message template as an engagement event. The factory returns an anonymous
 * MessagingTracker whose trackEvent reads the user id and gives tracker.update a Transform. That
 * Transform first nests the message and template data under "object" through
 * messageTemplateClickedObject. It then adds schema, target, origin, provider and actor through
 * the shared helpers, sets fixed name, type, action and intent values, and finally calls track.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.MessageTemplateClickedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.Transform

fun provideMessageTemplateClickedEventTracker(tracker: PulseTracker, sessionProvider: () -> SessionMessaging): MessagingTracker<MessageTemplateClickedEvent> {
    return object : MessagingTracker<MessageTemplateClickedEvent>(MessageTemplateClickedEvent::class.java) {

        override fun trackEvent(event: MessageTemplateClickedEvent) {
            // Evaluated per event so the id follows the current session.
            val userId = sessionProvider().id
            tracker.update(Transform { jsonObject, _ ->
                jsonObject.apply {
                    messageTemplateClickedObject(
                            this, tracker, event.clientMessageId, event.itemId, event.analyzedMessageId, event.templateId, event.templateText, event.templatePosition
                    )

                    schema(this, SCHEMA_214_ENGAGEMENT)
                    target(this, tracker, event.partnerId())
                    origin(this, tracker, event.conversationId())
                    provider(this, "Provider")
                    actor(this, tracker, userId)
                    // These come after the helpers, and Gson replaces same-named members, so they
                    // override any such keys the helpers set.
                    addProperty("name", "User sends message by clicking template")

                    addProperty("@type", "Engagement")

                    addProperty("action", "Click")
                    addProperty("intent", "Send")

                }
            }).track()
        }
    }
}

/**
 * Writes the "object" member: a Message with its client id, an inReplyTo ClassifiedAd built from
 * itemId, and a messageType MessageTemplate pointing at the analyzed message. Gson's addProperty
 * stores a null String or Int as JSON null, so with the defaults the template fields appear as,
 * for example, templateId: null rather than being left out.
 */
fun messageTemplateClickedObject(jsonObject: JsonObject,
                                 tracker: PulseTracker,
                                 clientMessageId: String?,
                                 itemId: String?,
                                 analyzedMessageId: String? = null,
                                 templateId: String? = null,
                                 templateText: String? = null,
                                 templatePosition: Int? = null) {

    jsonObject.add("object", JsonObject().apply {
        addProperty("clientMessageId", clientMessageId)
        addProperty("@type", "Message")
        add("inReplyTo", JsonObject().apply {

            addProperty("@id", tracker.createIdentifier("classified", itemId))

            addProperty("@type", "ClassifiedAd")
        })

        add("messageType", JsonObject().apply {
            addProperty("@type", "MessageTemplate")
            add("analyzedObject", JsonObject().apply {
                // The identifier kind here is "message", unlike "classified" for the ad above.
                addProperty("@id", tracker.createIdentifier("message", analyzedMessageId))
                addProperty("@type", "Message")
            })
            addProperty("templateId", templateId)
            addProperty("templateText", templateText)
            addProperty("templatePosition", templatePosition)

        })
    })
}
