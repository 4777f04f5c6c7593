/*
 * Describes which conversation to open, either by its id or by a partner plus an item type and
 * item id, and answers presence checks over those fields. Each has/hasNo pair comes from the
 * isNotNullOrEmpty checks, so null and empty strings both count as absent.
 * copyFromConversationModel builds a new request that prefers values from a stored conversation
 * model over this request's own.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcelable
import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel
import extensions.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationRequest(
    val conversationId: String? = null,
    val partnerId: String? = null,
    val itemType: String? = null,
    val itemId: String? = null
) : Parcelable {

    constructor(conversationId: String) : this(conversationId, null, null, null)

    constructor(
        partnerId: String,
        itemId: String,
        itemType: String
    ) : this(null, partnerId, itemType, itemId)

    /**
     * Written out directly rather than by negating hasConversationId: null and a zero-length
     * string both count as missing.
     */
    val hasNoConversationId: Boolean
        get() = conversationId == null || conversationId.length == 0

    val hasNoItemTypeItemIdAndPartnerId: Boolean
        get() = !hasItemTypeItemIdAndPartnerId

    val hasNoItemId: Boolean
        get() = !hasItemId

    val hasNoItemTypeAndItemId: Boolean
        get() = !hasItemTypeAndItemId

    val hasNoPartnerId: Boolean
        get() = !hasPartnerId

    val hasConversationId: Boolean
        get() = conversationId.isNotNullOrEmpty()

    val hasItemTypeItemIdAndPartnerId: Boolean
        get() = hasPartnerId && hasItemTypeAndItemId

    val hasItemId: Boolean
        get() = itemId.isNotNullOrEmpty()

    val hasItemType: Boolean
        get() = itemType.isNotNullOrEmpty()

    val hasItemTypeAndItemId: Boolean
        get() = hasItemId && hasItemType

    val hasPartnerId: Boolean
        get() = partnerId.isNotNullOrEmpty()

    /**
     * Needs all four fields, so a request built from only a conversation id, or only from partner
     * and item, is not complete.
     */
    val isComplete: Boolean
        get() = hasConversationId && hasItemTypeItemIdAndPartnerId

    val isNoComplete: Boolean
        get() = !isComplete

    fun generateConversationItem(): ConversationItem? {
        // Checks only for null, so an empty itemType or itemId still yields an item even though
        // hasItemTypeAndItemId would be false.
        return if (itemType != null && itemId != null) {
            ConversationItem(itemType, itemId)
        } else {
            null
        }
    }

    // Takes the model's server id, item type and item id where they are set and differ from this request.
    fun copyFromConversationModel(conversationModel: ConversationModel?): ConversationRequest {
        val hasServerId = conversationModel != null && conversationModel.conversationServerId.isNotNullOrEmpty()
        // For example, request id "a" with model server id "b" gives "b", while a model id that is
        // null or empty leaves "a".
        val conversationId = if (hasServerId && conversationModel?.conversationServerId != conversationId) {
            conversationModel?.conversationServerId

        } else {
            conversationId
        }
        // Unlike the server id, a whitespace-only item type on the model is ignored here because
        // isNullOrBlank is used. The non-null assertion is reached only after that check passes.
        val itemType = if (!conversationModel?.itemType.isNullOrBlank()
            && conversationModel!!.itemType != itemType) {
            conversationModel.itemType

        } else {
            itemType
        }

        val itemId = if (!conversationModel?.itemId.isNullOrBlank() && conversationModel!!.itemId != itemId) {
            conversationModel.itemId

        } else {
            itemId
        }
        // partnerId is never taken from the model and always comes from this request.
        return ConversationRequest(conversationId, partnerId, itemType, itemId)
    }
}
