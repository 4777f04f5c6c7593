/*
 * Builds a tracker that records a bulk deletion of conversations as one JSON payload. trackEvent
 * reads the session id and lets bulkDeleteConversationObject describe the deleted list under the
 * object key. It then adds schema, provider and actor through the shared helpers and sets name and
 * @type. Finally it calls trackAndLog on the tracker that update returns.
 */
package com.oblera.domain.messaging.tracking

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.tracking.events.BulkDeleteConversationEvent
import com.oblera.domain.messaging.tracking.utils.SCHEMA_188_TRACKER
import com.oblera.domain.messaging.tracking.utils.actor
import com.oblera.domain.messaging.tracking.utils.createIdentifier
import com.oblera.domain.messaging.tracking.utils.provider
import com.oblera.domain.messaging.tracking.utils.schema
import com.oblera.domain.messaging.tracking.utils.trackAndLog
import com.oblera.pulse.tracker.PulseTracker

fun provideBulkDeleteConversationTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): MessagingTracker<BulkDeleteConversationEvent> {

    return object : MessagingTracker<BulkDeleteConversationEvent>(BulkDeleteConversationEvent::class.java) {

        override fun trackEvent(event: BulkDeleteConversationEvent) {
            val userId = sessionProvider().id
            val updatedTracker = tracker.update { jsonObject, _ ->
                bulkDeleteConversationObject(
                        jsonObject = jsonObject,
                        tracker = tracker,
                        bulkRequestId = event.bulkRequestId,
                        numberOfConversations = event.numberOfConversations,
                        allSelected = event.allSelected,
                        conversationListIds = event.conversationListIds)
                schema(jsonObject, SCHEMA_188_TRACKER)
                provider(jsonObject)
                actor(jsonObject, tracker, userId)
                jsonObject.addProperty("name", "Bulk conversation delete")
                jsonObject.addProperty("@type", "Delete")
                jsonObject
            }
            updatedTracker.trackAndLog()
        }
    }
}

fun bulkDeleteConversationObject(jsonObject: JsonObject,
                                 tracker: PulseTracker,
                                 bulkRequestId: String?,
                                 conversationListIds: List<String>,
                                 numberOfConversations: Int?,
                                 allSelected: Boolean) {
    JsonObject().let { objectDescription ->
        objectDescription.addProperty("@id", tracker.createIdentifier("conversationlist", bulkRequestId))
        objectDescription.addProperty("@type", "ConversationList")
        objectDescription.addProperty("allSelected", allSelected)
        val items = JsonArray()
        conversationListIds.forEach {
            val item = JsonObject()
            item.addProperty("@type", "Conversation")
            item.addProperty("@id", tracker.createIdentifier("conversation", it))
            items.add(item)
        }
        objectDescription.add("items", items)
        // numItems comes from the event, not from items.size, so the two can differ; Gson writes a
        // null count as JSON null.
        objectDescription.addProperty("numItems", numberOfConversations)
        jsonObject.add("object", objectDescription)
    }
}
