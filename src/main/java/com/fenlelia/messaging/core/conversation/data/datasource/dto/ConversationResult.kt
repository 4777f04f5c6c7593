/*
 * Describes a conversation summary as read-only properties: the item, partner and user pictures,
 * last-message preview, unread count, integration and realtime contexts, and alerts. copyItem is
 * the only way the interface gives to change it. Each of its parameters defaults to the current
 * value, so copyItem(itemPrice = "10") changes only the price.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.fenlelia.messaging.core.common.data.repositories.model.api.RealTimeContextApiResult
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationContextApiResult

/**
 * Every property is nullable, including counts and isAvailable, so callers must treat a missing
 * value apart from zero or false.
 */
interface ConversationResult {
    /**
     * copyItem has no parameter for conversationId or the partner and message fields; only the
     * item fields listed there can be replaced.
     */
    val conversationId: String?
    val itemName: String?
    val itemImage: String?
    val itemPrice: String?
    val itemId: String?
    val itemType: String?
    val partnerId: String?
    val partnerName: String?
    val partnerProfilePictureUrl: String?
    val userProfilePictureUrl: String?
    val itemOwnerId: String?
    val lastMessagePreview: String?
    val lastMessageDate: String?
    val lastMessageAttachmentsCount: Int?
    val unreadMessages: Int?
    val subject: String?
    val itemIntegrationList: List<String>?
    val itemCategoryIds: List<String>?
    val integrationContextApiResults: List<IntegrationContextApiResult>?
    val itemOwnerType: String?
    val pageHash: String?
    val realtimeContext: RealTimeContextApiResult?
    val isAvailable: Boolean?
    val conversationAlertApiResults: List<ConversationAlertApiResult>?

    val itemCustomParameters: Map<String, String>?

    /**
     * Returns a copy of this result with the given item fields replaced.
     */
    @Suppress("LongParameterList")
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
