/*
 * Turns an IntegrationViewPresentedEvent into a tracking payload. trackEvent reads the user id,
 * then hands tracker.update a Transform that fills the JSON object through the shared helpers plus
 * three fixed properties, and ends with trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.IntegrationViewPresentedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.objectT
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.Transform

class IntegrationViewEventTracker(
        private val tracker: PulseTracker,
        private val sessionProvider: () -> SessionMessaging
) : MessagingTracker<IntegrationViewPresentedEvent>(IntegrationViewPresentedEvent::class.java) {

    override fun trackEvent(event: IntegrationViewPresentedEvent) {
        // The supplier runs on every event, so the id is the session's at tracking time, not at
        // construction.
        val userId = sessionProvider.invoke().id
        tracker.update(
                Transform { jsonObject, _ ->
                    jsonObject.apply {
                        actor(this, tracker, userId)
                        schema(this, SCHEMA_188_TRACKER)
                        origin(this, tracker, event.conversationId)
                        objectT(this, tracker, event.integrationName)
                        provider(this)

                        // These are set after the helpers, and Gson replaces a member with the
                        // same key, so these values win over any the helpers wrote.
                        addProperty("name", "Open integration modal")
                        addProperty("action", "Open")
                        addProperty("@type", "View")
                    }
                }).trackAndLog()
    }
}
