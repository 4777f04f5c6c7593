/*
 * Records the closing of an integration modal as an Engagement payload. As a named class rather
 * than an anonymous object, it keeps the tracker and session provider as fields. Each trackEvent
 * reads the session id, fills actor, schema, origin, object and provider, picks the name from
 * event.cancelled, and sends the payload with trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.IntegrationViewClosedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.objectT
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

class IntegrationViewClosedTracker(private val tracker: PulseTracker,
                                   private val sessionProvider: () -> SessionMessaging)
    : MessagingTracker<IntegrationViewClosedEvent>(IntegrationViewClosedEvent::class.java) {

    override fun trackEvent(event: IntegrationViewClosedEvent) {
        val userId = sessionProvider().id
        val updatedTracker = tracker.update { jsonObject, _ ->
            actor(jsonObject, tracker, userId)
            schema(jsonObject, SCHEMA_214_ENGAGEMENT)
            origin(jsonObject, tracker, event.conversationId)
            objectT(jsonObject, tracker, event.integrationName)
            provider(jsonObject)
            // cancelled true means the user closed the modal and false means the flow closed it;
            // unlike the click trackers, no action key is written.
            val name =
                    if (event.cancelled) {
                        "Close integration modal by user"
                    } else {
                        "Close integration modal by flow"
                    }
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("@type", "Engagement")
            jsonObject
        }
        updatedTracker.trackAndLog()
    }
}
