/*
 * Refreshes a conversation's messages through the messaging agent before reading its idle messages
 * or checking whether one message failed. Both public methods run updateConversation first, and a
 * failed refresh is logged and ignored so the later read still happens.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Single
import io.reactivex.functions.Function

import timber.log.Timber

class GetIdleMessages(private val messagingAgent: MessagingAgent,
                      private val getMessageDAO: GetMessageDAO) {

    /**
     * Errors are replaced by true, so callers see the same value whether or not the refresh
     * worked.
     */
    private fun updateConversation(request: ConversationRequest): Single<Boolean> =
            messagingAgent.initialiseConversationMessages(
                    request = request
            ).onErrorResumeNext(Function { throwable: Throwable ->
                Timber.e(throwable)
                Single.just(true)
            })

    /**
     * Every returned model is set to created status in place before emission; an absent result
     * becomes an empty list.
     */
    fun execute(request: ConversationRequest): Single<List<MessageModel>> {
        return updateConversation(request).flatMap { _ ->
            messagingAgent.getIdleMessages(
                    request = request
            ).map { optional ->
                optional.orNull?.let {
                    it.forEach { model ->
                        model.setStatusCreated()
                    }
                    it
                } ?: emptyList()
            }
        }
    }

    fun checkIfMessageStatusHasFailed(request: ConversationRequest, message: Message): Single<Optional<MessageModel>> =
            updateConversation(request).flatMap {
                // Read by the message's clientId inside the flatMap, so it runs after the refresh.
                val messageDb = getMessageDAO.executeAtomic(message.clientId)

                // Only a row whose status is failed is emitted as present; a non-failed row gives
                // empty, and a missing row falls to else but is itself empty.
                when (messageDb.orNull?.isStatusFailed) {
                    false -> Optional.emptySingle()
                    else -> Single.just(messageDb)
                }
            }
}
