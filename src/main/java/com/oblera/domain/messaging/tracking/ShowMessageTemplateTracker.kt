/*
 * Builds and sends a tracking payload each time a message template is shown, through a
 * MessagingTracker bound to ShowMessageTemplateEvent. For each event, trackEvent reads the session
 * id. Inside tracker.update it fills the given JsonObject: showTemplateObject nests the template
 * and the analyzed message under "object", the shared helpers add schema, target, origin, provider
 * and actor, and then name and @type are set. The lambda returns that same object, and the result
 * of update goes to trackAndLog.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.ShowMessageTemplateEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.origin
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.target
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

/**
 * Tracks whenever a template message is shown in the messages view
 *
 * @property sessionProvider function responsible to provide the active [SessionMessaging]
 * @property [PulseTracker] responsible to track events against the configured API
 *
 * @return A [MessagingTracker] configured to handle [ShowMessageTemplateEvent] events
 */
internal fun provideShowMessageTemplateTracker(
    tracker: PulseTracker,
    sessionProvider: () -> SessionMessaging
) = object :
    MessagingTracker<ShowMessageTemplateEvent>(
        type = ShowMessageTemplateEvent::class.java
    ) {
    override fun trackEvent(event: ShowMessageTemplateEvent) {

        // Read once per event, before update, so the lambda captures a plain id value and does not
        // call the provider itself.
        val usr = sessionProvider().id

        tracker.update { jsonObject, _ ->
            jsonObject.showTemplateObject(
                tracker,
                analyzedMessageId = event.analyzedMessageId,
                templateId = event.templateId,
                templateText = event.templateText,
                templatePosition = event.templatePosition
            )
            jsonObject.schema(SCHEMA_188_TRACKER)
            jsonObject.target(tracker, event.partnerId)
            jsonObject.origin(tracker, event.conversationId)
            jsonObject.provider()
            jsonObject.actor(tracker, usr)
            // Gson replaces a member that has the same key, so these two lines fix the final name
            // and @type even if an earlier helper wrote them.
            jsonObject.addProperty("name", "Show template")
            jsonObject.addProperty("@type", "View")
            jsonObject
        }.trackAndLog()
    }
}

fun JsonObject.showTemplateObject(
    tracker: PulseTracker,
    analyzedMessageId: String? = null,
    templateId: String? = null,
    templateText: String?,
    templatePosition: Int?
) {
    this.add(
        "object",
        JsonObject().apply {
            addProperty("@type", "MessageTemplate")

            add(
                "analyzedObject",
                JsonObject().apply {
                    addProperty(
                        "@id",
                        tracker.createIdentifier(
                            "message",
                            analyzedMessageId
                        )
                    )
                    addProperty("@type", "Message")
                }
            )
            addProperty("templateId", templateId)
            addProperty("templateText", templateText)
            // The Int? value goes through Gson's Number overload, so a position of 2 is stored as
            // the number 2. A null here, like any null string above, is written as JSON null
            // rather than left out.
            addProperty("templatePosition", templatePosition)
        }
    )
}
