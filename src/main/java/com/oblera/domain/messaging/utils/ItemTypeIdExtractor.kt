/*
 * Builds identifiers in which itemTypeId is the item type followed by the item id. Stanza ids are
 * split back apart on the assumption that the type takes the first two characters.
 */
package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.model.ItemDataUi
import com.oblera.domain.messaging.model.ItemInfoDAO
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.source.ConversationRequest

/**
 * Create the itemId using the itemId and the itemType from the different endpoints response
 */
class ItemTypeIdExtractor : ItemIdFromConversationRequest, ItemInformationExtractor {

    /**
     * Conversation in database is itemTypeId not itemId
     */
    override fun itemId(conversationModel: Conversation) : String {
        // Concatenates type and id. For example, type "ab" and id "123" give "ab123".
        return conversationModel.itemType + conversationModel.itemId
    }

    override fun itemId(request: ConversationRequest, createConversationData: CreateConversationData?): ItemInfoDAO {
        // The creation data is preferred only when the request lacks both type and id and the
        // creation data has both. Otherwise the request's own values are combined.
        return if (request.hasNoItemTypeAndItemId && createConversationData != null && createConversationData.hasItemTypeAndItemId()) {
            ItemInfoDAO(
                itemType = createConversationData.itemType,
                itemId = createConversationData.itemId,
                itemTypeId = createConversationData.itemType + createConversationData.itemId)
        } else {
            ItemInfoDAO(
                itemType = request.itemType,
                itemId = request.itemId,
                itemTypeId = request.itemType + request.itemId
            )
        }
    }

    override fun itemId(itemDataUi: ItemDataUi) : String {
        return itemDataUi.itemType + itemDataUi.itemId
    }

    override fun itemId(conversationResult: ConversationResult) : String {
        return conversationResult.itemType + conversationResult.itemId
    }

    override fun itemId(stanzaId: String): ItemInfoDAO {
        // A stanza id longer than two characters is split after its second character. For example,
        // "ab123" gives type "ab" and id "123".
        return if (stanzaId.length > 2) {
            val itemType = stanzaId.substring(0, 2)
            val itemId = stanzaId.substring(2)
            ItemInfoDAO(
                itemType = itemType,
                itemId = itemId,
                itemTypeId = stanzaId
            )
        } else {
            // A stanza id of two characters or fewer, such as "ab", is kept whole as both itemId
            // and itemTypeId, with a null type.
            ItemInfoDAO(
                itemType = null,
                itemId = stanzaId,
                itemTypeId = stanzaId
            )
        }
    }
}
