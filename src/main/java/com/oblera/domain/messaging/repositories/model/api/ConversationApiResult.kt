/*
 * Gson model of one conversation as returned by the messaging API, implementing
 * ConversationResult. The conversation fields come from the response, with unseenCounter,
 * integrations and alerts mapped onto differently named properties. The item fields default to
 * null and availability defaults to false. copyItem returns a new instance with the item details
 * filled in and the conversation fields unchanged.
 */
package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

data class ConversationApiResult (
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
     * Replaces every item field at once through the data-class copy, so passing null clears that
     * field rather than keeping the old value; the itemCategoryList argument is stored in
     * itemCategoryIds. For example, a call with only itemName set and every other argument null
     * yields a copy whose price, image and owner fields are all null.
     */
    override fun copyItem(itemPrice: String?,
                          itemImage: String?,
                          itemName: String?,
                          itemIntegrationList: List<String>?,
                          itemCategoryList: List<String>?,
                          itemOwnerId: String?,
                          itemOwnerType: String?,
                          isAvailable: Boolean?,
                          itemCustomParameters: Map<String, String>?): ConversationApiResult =
            copy(itemPrice = itemPrice,
                    itemImage = itemImage,
                    itemName = itemName,
                    itemIntegrationList = itemIntegrationList,
                    itemCategoryIds = itemCategoryList,
                    itemCustomParameters = itemCustomParameters,
                    itemOwnerId = itemOwnerId,
                    itemOwnerType = itemOwnerType,
                    isAvailable = isAvailable)
}
