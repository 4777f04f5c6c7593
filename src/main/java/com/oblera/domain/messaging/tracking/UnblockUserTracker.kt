/*
 * Sends an unblock payload for an UnblockUserEvent whose status is 6, through a MessagingTracker
 * bound to that event type. Only in that case does trackEvent read the session id. Inside
 * tracker.update it writes the unblocked account as "object" via unblockUserObject, adds schema,
 * target, origin, provider and actor, and sets name and @type. It then calls track on the result
 * of update.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.UnblockUserEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.pulse.tracker.PulseTracker

/**
 * Tracks whenever a user unblocks another user
 *
 * @property sessionProvider function responsible to provide the active [SessionMessaging]
 * @property tracker responsible to track events against the configured API
 *
 * @return A [MessagingTracker] configured to handle [UnblockUserEvent] events
 */
internal fun provideUnblockUserEventTracker(
    tracker: PulseTracker,
    sessionProvider: () -> SessionMessaging
) = object :
    MessagingTracker<UnblockUserEvent>(
        type = UnblockUserEvent::class.java
    ) {
    override fun trackEvent(event: UnblockUserEvent) {

        // For any status other than 6, the method returns without reading the session or sending
        // anything.
        if (event.status == 6) {
            val actor = sessionProvider().id

            tracker.update { jsonObject, _ ->
                jsonObject.unblockUserObject(tracker, event.partnerId)
                jsonObject.schema(SCHEMA_188_TRACKER)
                jsonObject.target(tracker, event.partnerId)
                jsonObject.origin(tracker, event.conversationId)
                // provider is called here with "Provider", while the template and system-message
                // trackers call it with no argument.
                jsonObject.provider("Provider")
                jsonObject.actor(tracker, actor)
                jsonObject.addProperty("name", "Unblock user")
                jsonObject.addProperty("@type", "Unblock")
                jsonObject
            }.track()
        }
    }
}

fun JsonObject.unblockUserObject(tracker: PulseTracker, partnerId: String?) {
    this.add(
        "object",
        JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("user", partnerId))
            addProperty("@type", "Account")
        }
    )
}
