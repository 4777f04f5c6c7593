/*
 * Streams the partner for a conversation, given its local Long id, from PartnerAgent as a Flowable
 * of Optional values, passed through unchanged.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.PartnerAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.PartnerModel
import io.reactivex.Flowable

class GetPartnerFromConversationId(private val partnerAgent: PartnerAgent) {

    fun execute(conversationId: Long): Flowable<Optional<PartnerModel>> = partnerAgent.getPartnerFromConversationId(conversationId)
}
