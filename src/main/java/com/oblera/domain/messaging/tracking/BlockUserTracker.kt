/*
 * Builds a tracker that turns a BlockUserEvent into one JSON payload and sends it, skipping any
 * event whose status is not 6. trackEvent reads the session id, then fills the object given to
 * tracker.update: blockUserObject writes the blocked account, and the shared helpers add schema,
 * target, origin, provider and actor. The name and @type keys are written last, so under Gson they
 * replace any same-named keys a helper may have added.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.BlockUserEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.pulse.tracker.PulseTracker

fun provideBlockUserEventTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<BlockUserEvent> {
    return object : MessagingTracker<BlockUserEvent>(BlockUserEvent::class.java) {

        override fun trackEvent(event: BlockUserEvent) {
            // only events with status 6 are tracked
            if (event.status == 6) {
                // The session provider is called once per event, so the actor id belongs to
                // whichever session is current when the block is tracked.
                val userId = sessionProvider().id
                val updatedTracker = tracker.update { jsonObject, _ ->
                    blockUserObject(jsonObject, tracker, event.partnerId)
                    schema(jsonObject, SCHEMA_188_TRACKER)
                    target(jsonObject, tracker, event.partnerId)
                    origin(jsonObject, tracker, event.conversationId)
                    provider(jsonObject, "Provider")
                    actor(jsonObject, tracker, userId)

                    jsonObject.addProperty("name", "Block user")
                    jsonObject.addProperty("@type", "Block")
                    jsonObject
                }
                updatedTracker.track()
            }
        }
    }
}

/**
 * Writes only the object key; with Gson, a second call replaces the earlier object.
 */
fun blockUserObject(jsonObject: JsonObject, tracker: PulseTracker, partnerId: String?) {
    // object (the blocked user's account)
    val objectDescription = JsonObject()
    objectDescription.addProperty("@id", tracker.createIdentifier("user", partnerId))
    objectDescription.addProperty("@type", "Account")
    jsonObject.add("object", objectDescription)
}
