/*
 * Builds a ConversationRequest from a stored conversation. It loads the partner by the
 * conversation's local partner id and takes the partner's server user id. It combines that with
 * the conversation's server id, item type and item id.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Observable

class ConversationRequestFromConversationModel(
        private val loadPartnerFromDatabase: LoadPartnerFromDatabase
) {
    fun execute(conversationModel: ConversationModel): Observable<ConversationRequest> {
        // A request is emitted for each partner emission from the loader, so the output stream has
        // the same emissions as the loader.
        return loadPartnerFromDatabase.executeObservableFromLocalDatabaseId(conversationModel.partnerId)
                .map { partner ->
                    ConversationRequest(
                            conversationId = conversationModel.conversationServerId,
                            partnerId = partner.get().userServerId,
                            itemType = conversationModel.itemType,
                            itemId = conversationModel.itemId)
                }
    }
}
