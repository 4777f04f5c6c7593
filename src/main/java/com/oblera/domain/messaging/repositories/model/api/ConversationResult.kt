/*
 * Describes the read-only shape shared by conversation results: identifiers, item details, partner
 * details, last-message data, and attached contexts and alerts. Only the item fields can be
 * replaced, through copyItem. Its defaults read the receiver's current values, so callers pass
 * just what changes.
 */
package com.oblera.domain.messaging.repositories.model.api

interface ConversationResult {

    val conversationId: String

    val itemId: String

    val itemPrice: String?

    val itemImage: String?

    val itemName: String?

    val itemIntegrationList: List<String>?

    val itemType: String

    /**
     * copyItem takes the replacement for this field under the parameter name itemCategoryList, not
     * itemCategoryIds.
     */
    val itemCategoryIds: List<String>?

    val partnerId: String

    val partnerName: String?

    val partnerProfilePictureUrl: String?

    val lastMessageDate: String

    /**
     * Nullable, while lastMessageDate is typed non-null, so callers must handle a missing preview.
     */
    val lastMessagePreview: String?

    val subject: String?

    val unreadMessages: Int?

    val userProfilePictureUrl: String?

    val realtimeContext: RealTimeContextApiResult?

    val integrationContextApiResults: List<IntegrationContextApiResult>?

    val conversationAlertApiResults: List<ConversationAlertApiResult>?

    val isAvailable: Boolean?

    val itemCustomParameters: Map<String, String>?

    val itemOwnerId: String?

    val itemOwnerType: String?

    val pageHash: String?

    fun copyItem(
        itemPrice: String? = this.itemPrice,
        itemImage: String? = this.itemImage,
        itemName: String? = this.itemName,
        itemIntegrationList: List<String>? = this.itemIntegrationList,
        itemCategoryList: List<String>? = this.itemCategoryIds,
        itemOwnerId: String? = this.itemOwnerId,
        itemOwnerType: String? = this.itemOwnerType,
        isAvailable: Boolean? = this.isAvailable,
        itemCustomParameters: Map<String, String>? = this.itemCustomParameters
    ): ConversationResult
}
