/*
 * The emitted request comes from the second update. That update runs after the agent has
 * initialised messages for the request produced by the first update, not for the original
 * parameter, and the result of the initialisation is dropped.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.actions.UpdateConversationRequest
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Single

/**
 * Use case to get conversation messages.
 * Updates the conversation request, initialises its messages and updates the request again.
 */
@Mockable
open class GetMessages(internal val messagingAgent: MessagingAgent,
                       internal val updateConversationRequest: UpdateConversationRequest) {

    open fun execute(requestParameter: ConversationRequest): Single<Optional<ConversationRequest>> =

            updateConversationRequest.execute(requestParameter)

                    .flatMap { request ->
                        messagingAgent.initialiseConversationMessages(request)
                                .flatMap { updateConversationRequest.execute(request) }
                    }
                    .map {
                        // An error from any of the three chained calls ends the Single with that
                        // error, not with an empty Optional.
                        Optional.ofNullable(it)
                    }

}
