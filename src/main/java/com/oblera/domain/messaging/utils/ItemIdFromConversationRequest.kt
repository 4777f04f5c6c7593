package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.model.ItemInfoDAO
import com.oblera.domain.messaging.repositories.source.ConversationRequest

/**
 * Works out the item of a conversation request, falling back to the creation data.
 */
interface ItemIdFromConversationRequest {
    fun itemId(request: ConversationRequest, createConversationData: CreateConversationData?): ItemInfoDAO
}
