/*
 * Carries the response to creating a conversation, as Gson parses it, and fulfils
 * ConversationResult. Alongside the shared conversation fields, it holds the messages read from
 * the JSON key "_embedded". The item fields come last and have null or false defaults, so
 * constructor calls may leave them out.
 */
package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

data class CreateConversationApiResult(
    override val conversationId: String,
    override val itemId: String,
    override val itemType: String,
    override val lastMessageDate: String,
    override val lastMessagePreview: String?,
    override val pageHash: String?,
    override val partnerId: String,
    override val partnerName: String?,
    override val partnerProfilePictureUrl: String?,
    override val subject: String?,
    override val unreadMessages: Int?,
    override val userProfilePictureUrl: String?,
    override val realtimeContext: RealTimeContextApiResult?,
    @field:SerializedName("_embedded")
    val conversationMessagesApiResultList: ConversationMessagesApiResultList,
    override val integrationContextApiResults: List<IntegrationContextApiResult>? = null,
    override val conversationAlertApiResults: List<ConversationAlertApiResult>? = null,
    override val isAvailable: Boolean? = false,
    override val itemPrice: String? = null,
    override val itemImage: String? = null,
    override val itemName: String? = null,
    override val itemIntegrationList: List<String>? = null,
    override val itemCategoryIds: List<String>? = null,
    override val itemCustomParameters: Map<String, String>? = null,
    override val itemOwnerId: String? = null,
    override val itemOwnerType: String? = null
) : ConversationResult {

    /**
     * Overrides keep the interface's default arguments, so copyItem(itemName = "x") replaces just
     * the name and keeps the other eight item values. The data class copy carries every other
     * field, including the embedded messages. The narrowed return type lets callers keep this
     * concrete class. The copy is shallow, so lists and maps are shared with the original.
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
    ): CreateConversationApiResult =
        copy(
            itemPrice = itemPrice,
            itemImage = itemImage,
            itemName = itemName,
            itemIntegrationList = itemIntegrationList,
            itemCategoryIds = itemCategoryList,
            itemOwnerId = itemOwnerId,
            itemOwnerType = itemOwnerType,
            isAvailable = isAvailable,
            itemCustomParameters = itemCustomParameters
        )
}
