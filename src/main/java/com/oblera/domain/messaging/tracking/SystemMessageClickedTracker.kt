/*
 * Sends an engagement payload when a link inside a system message is clicked, through a
 * MessagingTracker bound to SystemMessageClickedEvent. trackEvent reads the session id. Inside
 * tracker.update, systemMessageClickedObject nests the message, the classified ad it replies to
 * and the link details under "object". The shared schema, target, origin, provider and actor
 * helpers follow, and then the name, @type and action fields. The lambda returns the same object,
 * and the result is passed to trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.SystemMessageClickedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_214_ENGAGEMENT
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

/**
 * Tracks when the user clicks a link in a system message
 *
 * @property sessionProvider function responsible to provide the active [SessionMessaging]
 * @property [PulseTracker] responsible to track events against the configured API
 *
 * @return A [MessagingTracker] configured to handle [SystemMessageClickedEvent] events
 */
internal fun provideSystemMessageClickedTracker(
    tracker: PulseTracker,
    sessionProvider: () -> SessionMessaging
) = object : MessagingTracker<SystemMessageClickedEvent>(
    type = SystemMessageClickedEvent::class.java
) {
    override fun trackEvent(event: SystemMessageClickedEvent) {

        val user = sessionProvider().id

        tracker.update { jsonObject, _ ->
            jsonObject.systemMessageClickedObject(
                tracker = tracker,
                messageId = event.messageId,
                itemId = event.itemId,
                linkSubtype = event.messageLinkSubtype,
                linkLabel = event.messageLinkLabel,
                linkUrl = event.messageLinkUrl
            )
            jsonObject.schema(SCHEMA_214_ENGAGEMENT)
            jsonObject.target(tracker, event.partnerId)
            jsonObject.origin(tracker, event.conversationId)
            jsonObject.provider()
            jsonObject.actor(tracker, user)
            jsonObject.addProperty("name", "Click system message link")
            jsonObject.addProperty("@type", "Engagement")
            // Engagement payloads carry an action as well as a name and @type. Each addProperty
            // replaces any member with the same key that the helpers above wrote.
            jsonObject.addProperty("action", "Click")
            jsonObject
        }.trackAndLog()
    }
}

fun JsonObject.systemMessageClickedObject(
    tracker: PulseTracker,
    messageId: String?,
    itemId: String?,
    linkSubtype: String?,
    linkLabel: String?,
    linkUrl: String?
) {
    this.add(
        "object",
        JsonObject().apply {
            // The message and item ids become identifiers through createIdentifier, using the
            // kinds "message" and "classified". A null id is passed to it as it is.
            addProperty("@id", tracker.createIdentifier("message", messageId))
            addProperty("@type", "Message")

            add(
                "inReplyTo",
                JsonObject().apply {
                    addProperty("@id", tracker.createIdentifier("classified", itemId))
                    addProperty("@type", "ClassifiedAd")
                }
            )

            // The link subtype, label and url sit in their own messageType object. Any of them
            // that is null is written as JSON null, so these keys appear in every payload.
            add(
                "messageType",
                JsonObject().apply {
                    addProperty("@type", "SystemMessage")
                    addProperty("subtype", linkSubtype)
                    addProperty("linkLabel", linkLabel)
                    addProperty("linkUrl", linkUrl)
                }
            )
        }
    )
}
