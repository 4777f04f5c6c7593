/*
 * Offers the same ConversationAgent lookup in several shapes: a Flowable stream, that stream
 * turned into an Observable, or a one-shot Single, each keyed by a ConversationRequest.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class LoadConversationFromDatabase(private val conversationAgent: ConversationAgent) {

    fun execute(request: ConversationRequest): Flowable<Optional<ConversationModel>> =
            conversationAgent.getConversationFromDatabase(request)

    fun executeObservable(request: ConversationRequest): Observable<Optional<ConversationModel>> =
            conversationAgent.getConversationFromDatabase(request).toObservable()

    fun executeSingle(request: ConversationRequest): Single<Optional<ConversationModel>> =
            conversationAgent.getConversationSingleFromDatabase(request)

    /**
     * This overload looks up by local Long id instead and returns whatever type the agent's
     * matching overload returns.
     */
    fun execute(localConversationId: Long) =
            conversationAgent.getConversationFromDatabase(localConversationId)
}
