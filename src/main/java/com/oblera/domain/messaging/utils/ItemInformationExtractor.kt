package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.ItemDataUi
import com.oblera.domain.messaging.model.ItemInfoDAO
import com.oblera.domain.messaging.repositories.model.api.ConversationResult

/**
 * Builds the item id that ties conversations, server results, ads and stanza ids to one item.
 */
interface ItemInformationExtractor {
    fun itemId(conversationModel: Conversation): String

    fun itemId(itemDataUi: ItemDataUi): String

    fun itemId(conversationResult: ConversationResult): String

    fun itemId(stanzaId: String): ItemInfoDAO
}
