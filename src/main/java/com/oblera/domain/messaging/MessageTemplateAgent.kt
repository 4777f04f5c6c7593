/*
 * Fetches message templates for the logged-in session and exposes only whether the request
 * succeeded.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplateRequest
import com.oblera.domain.messaging.repositories.repository.MessageTemplateRepository
import com.oblera.domain.messaging.usecases.CloseSession
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Single

/**
 * Requests message templates for the authenticated session
 */
@Mockable
open class MessageTemplateAgent(private val messageTemplateRepository: MessageTemplateRepository,
                                private val authenticatedAgent: AuthenticatedAgent) : CloseSession {

    fun getMessageTemplateList(messageTemplateRequest: MessageTemplateRequest): Single<Boolean> {
        // The session is supplied by executeSingleWithSession, and only its id goes to the
        // repository; map drops the repository result, so success emits true and failures arrive
        // as Single errors.
        return authenticatedAgent.executeSingleWithSession { session ->
            messageTemplateRepository.getMessageTemplateList(session.id, messageTemplateRequest)

        }.map { true }
    }

}
