/*
 * Deletes the conversations held in the bulk selection. For each emitted selection list, it first
 * sends a bulk-delete tracking event with the selected server ids. It then turns each conversation
 * into a ConversationRequest and deletes it through the messaging agent under the given bulk
 * request id. Each delete result is emitted paired with its conversation.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.BulkDeleteConversationEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent

import io.reactivex.Observable

class DeleteConversationList(
        internal val messagingAgent: MessagingAgent,
        internal val bulkSelection: BulkSelection,
        private val conversationRequestFromConversationModel: ConversationRequestFromConversationModel,
        private val trackerManager: TrackerManager
) {
    fun execute(bulkRequestId: String, bulkDeleteAllSelected: Boolean): Observable<Pair<ConversationModel, Boolean>> {
        return bulkSelection.conversationList()
                .doOnNext { optional ->
                    optional.ifPresent(com.oblera.domain.messaging.base.Consumer {
                        // Conversations without a server id are left out of the tracked ids, so
                        // the reported count can be lower than the selection size; three selected
                        // with one lacking an id report 2.
                        val conversationIds = it.mapNotNull { it.conversationServerId }
                        trackEvent(BulkDeleteConversationEvent(
                                bulkRequestId,
                                conversationIds,
                                conversationIds.size,
                                bulkDeleteAllSelected,
                                1
                        ))
                    })
                }
                .flatMapIterable { it.get() }
                .flatMap { conversationModel ->
                    conversationRequestFromConversationModel.execute(conversationModel)
                            .map { conversationRequest -> conversationModel to conversationRequest }
                }
                .flatMap { (conversationModel, conversationRequest) ->
                    messagingAgent.deleteConversation(conversationRequest, bulkRequestId)
                            .map { it.also { success -> if (success) bulkSelection.removeConversation(conversationModel) } }
                            .map { success -> conversationModel to success }
                }
    }

    private fun trackEvent(event: MessagingBaseEvent) {
        trackerManager.trackEvent(event)
    }
}
