/*
 * Builds a tracker that records a click on a link inside an integration message, as an Engagement
 * payload with action Click and a fixed name. trackEvent reads the session id, then fills actor,
 * schema, origin, object and provider through the shared helpers. It adds name, action and @type,
 * then sends the payload with trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.IntegrationMessageClickedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.objectT
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

fun provideIntegrationMessageClickedTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<IntegrationMessageClickedEvent> {
    return object : MessagingTracker<IntegrationMessageClickedEvent>(IntegrationMessageClickedEvent::class.java) {

        override fun trackEvent(event: IntegrationMessageClickedEvent) {
            val userId = sessionProvider().id
            val updatedTracker = tracker.update { jsonObject, _ ->
                actor(jsonObject, tracker, userId)
                schema(jsonObject, SCHEMA_214_ENGAGEMENT)
                origin(jsonObject, tracker, event.conversationId())
                // objectT gets an explicit fourth argument here, "content:button:element", rather
                // than the three-argument form used for other integration clicks.
                objectT(jsonObject, tracker, event.integrationName, "content:button:element")
                provider(jsonObject)
                jsonObject.addProperty("name", "Click integration message link")
                jsonObject.addProperty("action", "Click")
                jsonObject.addProperty("@type", "Engagement")
                jsonObject
            }
            updatedTracker.trackAndLog()
        }
    }
}
