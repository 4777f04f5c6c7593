/*
 * Fills gaps in a ConversationRequest: missing conversation or item ids come from the stored
 * conversation, then a missing partner id comes from the partner lookup, all chained lazily on one
 * Single.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.PartnerAgent
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Single

class UpdateConversationRequest(
    private val conversationAgent: ConversationAgent,
    private val partnerAgent: PartnerAgent
) {

    fun execute(requestParameter: ConversationRequest): Single<ConversationRequest> {
        var request = Single.just(requestParameter)
        if (requestParameter.hasNoConversationId || requestParameter.hasNoItemTypeAndItemId) {
            //Need to retrieve conversation data
            request = request.flatMap { conversationAgent.getConversationSingleFromDatabase(requestParameter) }
                .map { it.flatMapIfPresent(requestParameter) { conversation -> requestParameter.copyFromConversationModel(conversation) } }
        }

        if (requestParameter.hasNoPartnerId) {
            // This step is chained after the conversation step so the lookup sees any ids that
            // step filled in; both conditions test the original requestParameter.
            request = request.flatMap { currentRequest ->
                partnerAgent.getSinglePartner(currentRequest)
                    .map {
                        // Only a partner with a server id passes the filter, and its first
                        // destructured component is copied in as partnerId.
                        it.filter(PartnerModel::hasServerId)
                            .flatMapIfPresent(currentRequest) { (newPartnerServerId) ->
                                currentRequest.copy(partnerId = newPartnerServerId)
                            }
                    }
            }
        }

        return request
    }
}
