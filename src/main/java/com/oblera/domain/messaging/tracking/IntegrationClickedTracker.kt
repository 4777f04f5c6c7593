/*
 * Builds a tracker for clicks in the integration area of a conversation, recorded as Engagement
 * payloads with action Click. trackEvent first derives a display name from event.area. It then
 * fills the payload inside update with actor, schema, origin, object and provider, and sends it
 * with trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.IntegrationClickedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.objectT
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

fun provideIntegrationClickedTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<IntegrationClickedEvent> {
    return object : MessagingTracker<IntegrationClickedEvent>(IntegrationClickedEvent::class.java) {

        override fun trackEvent(event: IntegrationClickedEvent) {
            val id = sessionProvider().id
            // Area 1 gives the input-trigger name, area 2 gives one of two call-to-action names,
            // and every other area keeps this default.
            var name = "input area undefined"
            when (event.area) {
                1 -> name = "Click integration input trigger"
                2 -> {
                    // The flow name needs a non-null, non-empty href: null and "" both give "Click
                    // integration call to action", while "x" gives "Integration flow by call to
                    // action".
                    name = if (event.integrationHRef?.isNotEmpty() == true) {
                        "Integration flow by call to action"
                    } else {
                        "Click integration call to action"
                    }
                }
            }

            val updatedTracker = tracker.update { jsonObject, _ ->
                actor(jsonObject, tracker, id)
                schema(jsonObject, SCHEMA_214_ENGAGEMENT)
                origin(jsonObject, tracker, event.conversationId())
                objectT(jsonObject, tracker, event.integrationName)
                provider(jsonObject)
                jsonObject.addProperty("name", name)
                jsonObject.addProperty("action", "Click")
                jsonObject.addProperty("@type", "Engagement")
                jsonObject
            }
            updatedTracker.trackAndLog()
        }
    }
}
