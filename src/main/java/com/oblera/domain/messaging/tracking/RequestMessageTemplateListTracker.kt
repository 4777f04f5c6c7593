/*
 * Records a request for the message template list. The factory returns an anonymous
 * MessagingTracker whose trackEvent reads the user id and gives tracker.update a Transform. That
 * Transform writes the "object" member via requestTemplateListObject, adds schema, target, origin,
 * provider and actor through the shared helpers, and sets the name and type, ending with
 * trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.RequestMessageTemplateListEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.Transform

fun provideRequestMessageTemplateListTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<RequestMessageTemplateListEvent> {
    return object : MessagingTracker<RequestMessageTemplateListEvent>(RequestMessageTemplateListEvent::class.java) {
        override fun trackEvent(event: RequestMessageTemplateListEvent) {
            // Read on every event, so a session change between events is picked up.
            val userId = sessionProvider.invoke().id
            tracker
                    .update(Transform { jsonObject, _ ->
                        jsonObject.apply {
                            requestTemplateListObject(this, tracker, event.analyzedMessageId, event.itemId)

                            schema(this, SCHEMA_188_TRACKER)
                            target(this, tracker, event.partnerId)
                            origin(this, tracker, event.conversationId)

                            provider(this)
                            actor(this, tracker, userId)

                            // Written last, so these override any same-named keys the helpers
                            // added.
                            addProperty("name", "Request template")
                            addProperty("@type", "Request")
                        }
                    })
                    .trackAndLog()
        }
    }
}

/**
 * Writes an "object" of type MessageTemplate linking the analyzed message and the ClassifiedAd;
 * unlike the template-click payload it carries no template id, text or position. Both ids default
 * to null and are still passed to createIdentifier.
 */
fun requestTemplateListObject(jsonObject: JsonObject, tracker: PulseTracker, analyzedMessageId: String? = null, itemId: String? = null) {
    jsonObject.add("object", JsonObject().apply {
        addProperty("@type", "MessageTemplate")
        add("analyzedObject", JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("message", analyzedMessageId))
            addProperty("@type", "Message")
        })
        add("inReplyTo", JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("classified", itemId))
            addProperty("@type", "ClassifiedAd")
        })
    })
}
