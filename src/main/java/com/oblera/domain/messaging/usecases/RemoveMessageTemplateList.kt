/*
 * Removes a conversation's message template list through the DAO, but only when the instance was
 * built with isActiveMessageTemplate set.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.emptySingleOptional

import io.reactivex.Single

class RemoveMessageTemplateList(
    private val updateConversationDAO: UpdateConversationDAO,
    private val isActiveMessageTemplate: Boolean
) {
    fun execute(conversationRequest: ConversationRequest): Single<Optional<Boolean>> {
        // The flag is fixed at construction, so a disabled instance never calls the DAO and every
        // call gets an empty Optional.
        return if (isActiveMessageTemplate) {
            updateConversationDAO.removeMessageTemplateList(conversationRequest)
        } else {
            emptySingleOptional()
        }
    }
}
