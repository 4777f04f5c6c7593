/*
 * Sends a view payload when the conversation view or the inbox view is shown, through a
 * MessagingTracker bound to ViewPresentedEvent. trackEvent chooses a builder from event.from().
 * fromConversation and fromInbox each read the session id, fill the JsonObject inside update and
 * return the PulseTracker, on which track is then called. The conversation payload nests the
 * conversation and its classified ad under "object" and names the partner as target. The inbox
 * payload uses a fixed conversation-list object and sets origin instead of target.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.ViewPresentedEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.pulse.tracker.PulseTracker

/**
 * Tracks the visualization of the inbox and messages views.
 *
 * @property sessionProvider function responsible to provide the active [SessionMessaging]
 * @property tracker responsible to track events against the configured API
 *
 * @return A [MessagingTracker] configured to handle [ViewPresentedEvent] events
 */
internal fun provideViewPageTracker(
    tracker: PulseTracker,
    sessionProvider: () -> SessionMessaging
) = object :
    MessagingTracker<ViewPresentedEvent>(
        type = ViewPresentedEvent::class.java
    ) {
    override fun trackEvent(event: ViewPresentedEvent) {
        // 0: conversation view, 1: inbox view; anything else is not tracked
        when (event.from()) {
            // The session is read only inside the chosen builder, so events with any other from()
            // value never call sessionProvider.
            0 ->
                tracker.fromConversation(sessionProvider, event).track()
            1 ->
                tracker.fromInbox(sessionProvider, event).track()
        }
    }
}

private fun PulseTracker.fromConversation(
    sessionProvider: () -> SessionMessaging,
    event: ViewPresentedEvent
): PulseTracker {

    val user = sessionProvider().id

    return this.update { jsonObject, _ ->
        jsonObject.conversationViewEventObject(
            tracker = this,
            conversationId = event.conversationId(),
            itemId = event.itemId()
        )
        jsonObject.schema(SCHEMA_188_TRACKER)
        // This resolves to the private target extension defined below, since this file does not
        // import the shared one. It writes the partner as an Account.
        jsonObject.target(this, event.partnerId())
        jsonObject.provider("Provider")
        jsonObject.actor(this, user)
        jsonObject.addProperty("name", "Conversation View")
        jsonObject.addProperty("@type", "View")
        jsonObject
    }
}

private fun PulseTracker.fromInbox(
    sessionProvider: () -> SessionMessaging,
    event: ViewPresentedEvent
): PulseTracker {

    val user = sessionProvider().id

    return this.update { jsonObject, _ ->
        jsonObject.inboxViewEventObject(tracker = this)
        jsonObject.schema(SCHEMA_188_TRACKER)
        // The inbox payload sets origin but no target. This is the reverse of the conversation
        // payload, which sets target but no origin.
        jsonObject.origin(tracker = this, conversationId = event.conversationId())
        jsonObject.provider("Provider")
        jsonObject.actor(tracker = this, userId = user)
        jsonObject.addProperty("name", "Inbox View")
        jsonObject.addProperty("@type", "View")
        jsonObject
    }
}

private fun JsonObject.target(tracker: PulseTracker, partnerId: String?) =
    this.add(
        "target",
        JsonObject().apply {
            addProperty("@id", tracker.createIdentifier("user", partnerId))
            addProperty("@type", "Account")
        }
    )

private fun JsonObject.conversationViewEventObject(
    tracker: PulseTracker,
    conversationId: String? = null,
    itemId: String? = null
) =
    this.add(
        "object",
        JsonObject().apply {
            addProperty(
                "@id",
                tracker.createIdentifier("conversation", conversationId)
            )
            addProperty("@type", "Conversation")

            // The ad that the conversation concerns is nested under inReplyTo. Its identifier is
            // built from itemId in the same way as the conversation id above.
            add(
                "inReplyTo",
                JsonObject().apply {
                    addProperty(
                        "@id",
                        tracker.createIdentifier("classified", itemId)
                    )
                    addProperty("@type", "ClassifiedAd")
                }
            )
        }
    )

private fun JsonObject.inboxViewEventObject(tracker: PulseTracker) = this.add(
    "object",
    JsonObject().apply {
        // createIdentifier gets only a kind here and no id, unlike every other call in this file.
        addProperty("@id", tracker.createIdentifier("conversationlist"))
        addProperty("@type", "View")
    }
)
