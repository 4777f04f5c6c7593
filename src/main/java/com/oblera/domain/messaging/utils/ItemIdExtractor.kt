/*
 * Builds item identifiers from the plain itemId alone, so the combined itemTypeId it returns is
 * just the itemId, with no type prefix.
 */
package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.model.ItemDataUi
import com.oblera.domain.messaging.model.ItemInfoDAO
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.source.ConversationRequest

/**
 * Create the itemId using the itemId from the different endpoints response
 */
class ItemIdExtractor : ItemIdFromConversationRequest, ItemInformationExtractor {

    /**
     * A null itemId becomes an empty string.
     */
    override fun itemId(conversationModel: Conversation) : String {
        return conversationModel.itemId.orEmpty()
    }

    override fun itemId(request: ConversationRequest, createConversationData: CreateConversationData?): ItemInfoDAO {
        // The creation data wins only when the request has no item id and the creation data has
        // one. Otherwise the request values are used as they are.
        return if (request.hasNoItemId && createConversationData != null && createConversationData.hasItemId()) {
            // itemTypeId repeats itemId here, whereas ItemTypeIdExtractor prefixes it with the
            // type.
            ItemInfoDAO(
                itemType = createConversationData.itemType,
                itemId = createConversationData.itemId,
                itemTypeId = createConversationData.itemId)
        } else {
            ItemInfoDAO(
                itemType = request.itemType,
                itemId = request.itemId,
                itemTypeId = request.itemId)
        }
    }

    override fun itemId(itemDataUi: ItemDataUi) : String {
        return itemDataUi.itemId
    }

    override fun itemId(conversationResult: ConversationResult) : String {
        return conversationResult.itemId
    }

    /**
     * The whole stanza id is taken as the item id, with no type.
     */
    override fun itemId(stanzaId: String): ItemInfoDAO {
        return ItemInfoDAO(
            itemType = null,
            itemId = stanzaId,
            itemTypeId = null
        )
    }
}
