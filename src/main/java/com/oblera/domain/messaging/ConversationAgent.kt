/*
 * Passes each conversation lookup straight to the repository unchanged, so the results and errors
 * are the repository's own. A lookup can be by request or by local id.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.repository.ConversationRepository
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Reads stored conversations through the conversation repository.
 */
@Mockable
open class ConversationAgent(private val conversationRepository: ConversationRepository) {

    /**
     * Flowable form, which can emit again as the stored conversation changes.
     */
    open fun getConversationFromDatabase(request: ConversationRequest): Flowable<Optional<ConversationModel>> =
        conversationRepository.getConversationFromDatabase(request)

    open fun getConversationFromDatabase(localConversationId: Long): Flowable<Optional<ConversationModel>> =
        conversationRepository.getConversationFromDatabase(localConversationId)

    /**
     * Single form of the request lookup: it emits one result and then completes.
     */
    open fun getConversationSingleFromDatabase(request: ConversationRequest): Single<Optional<ConversationModel>> =
        conversationRepository.getConversationSingleFromDatabase(request)
}
