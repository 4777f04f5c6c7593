/*
 * Contract for use cases that load item details for a conversation, where creation data is
 * optional.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Completable

interface GetItemInfo {
    fun execute(request: ConversationRequest, data: CreateConversationData? = null): Completable
}
