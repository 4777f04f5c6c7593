/*
 * Carries one inbox conversation as Gson parses it, and implements ConversationResult so shared
 * conversation code can read it. Three JSON keys are renamed: unseenCounter becomes
 * unreadMessages, while integrations and alerts become the two context lists. The item fields
 * default to null, and isAvailable to false. They can be set through copyItem, which returns a new
 * instance and leaves this one unchanged.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.dto

import com.fenlelia.messaging.core.common.data.repositories.model.api.RealTimeContextApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationAlertApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationResult
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationContextApiResult
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor and Gson fills the fields
 * without calling this one. The defaults then apply only when the object is built from Kotlin, and
 * non-null types such as conversationId can still hold null if the JSON leaves them out.
 */
data class ConversationApiResult(
    override val conversationId: String,
    override val itemId: String,
    override val itemType: String,
    override val lastMessageDate: String,
    override val lastMessagePreview: String?,
    override val lastMessageAttachmentsCount: Int?,
    override val pageHash: String?,
    override val partnerId: String,
    override val partnerName: String?,
    override val partnerProfilePictureUrl: String?,
    override val subject: String?,
    @SerializedName("unseenCounter")
    override val unreadMessages: Int?,
    override val userProfilePictureUrl: String?,
    override val realtimeContext: RealTimeContextApiResult?,
    @SerializedName("integrations")
    override val integrationContextApiResults: List<IntegrationContextApiResult>?,
    @SerializedName("alerts")
    override val conversationAlertApiResults: List<ConversationAlertApiResult>?,
    override val itemPrice: String? = null,
    override val itemImage: String? = null,
    override val itemName: String? = null,
    override val itemIntegrationList: List<String>? = null,
    override val itemCategoryIds: List<String>? = null,
    override val itemCustomParameters: Map<String, String>? = null,
    override val itemOwnerId: String? = null,
    override val itemOwnerType: String? = null,
    override val isAvailable: Boolean? = false
) : ConversationResult {
    /**
     * Replaces all nine item fields at once, nulls included. A caller that wants to keep a current
     * value must pass it back in. The conversation, partner and message fields carry over as they
     * are.
     */
    override fun copyItem(
        itemPrice: String?,
        itemImage: String?,
        itemName: String?,
        itemIntegrationList: List<String>?,
        itemCategoryList: List<String>?,
        itemOwnerId: String?,
        itemOwnerType: String?,
        isAvailable: Boolean?,
        itemCustomParameters: Map<String, String>?
    ): ConversationApiResult {
        // The itemCategoryList argument is stored as itemCategoryIds. Because the names differ,
        // the property is set here by keyword.
        return copy(
            itemPrice = itemPrice,
            itemImage = itemImage,
            itemName = itemName,
            itemIntegrationList = itemIntegrationList,
            itemCategoryIds = itemCategoryList,
            itemCustomParameters = itemCustomParameters,
            itemOwnerId = itemOwnerId,
            itemOwnerType = itemOwnerType,
            isAvailable = isAvailable
        )
    }
}
