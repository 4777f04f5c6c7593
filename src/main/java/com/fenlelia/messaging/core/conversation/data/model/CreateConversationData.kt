/*
 * Holds what is needed to start a new conversation about an item with a partner, plus an optional
 * subject, user and partner details, and an integrationToOpen value. Its presence checks treat
 * blank strings as missing, and it can be turned into a ConversationRequest.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateConversationData(
    val itemId: String,
    val itemType: String,
    val partnerId: String,
    val subject: String? = null,
    val user: CreateConversationUserData? = null,
    val partner: CreateConversationUserData? = null,
    val integrationToOpen: String? = null
) : Parcelable {

    /**
     * Delegates with subject null, so every optional field stays at its null default.
     */
    constructor(itemId: String, itemType: String, partnerId: String) : this(
        itemId = itemId,
        itemType = itemType,
        partnerId = partnerId,
        subject = null
    )

    /**
     * Leaves user, partner and integrationToOpen at their null defaults.
     */
    constructor(itemId: String, itemType: String, partnerId: String, subject: String?) : this(
        itemId = itemId,
        itemType = itemType,
        partnerId = partnerId,
        subject = subject,
        user = null
    )

    fun hasItemTypeAndItemId(): Boolean {
        return hasItemType() && hasItemId()
    }

    /**
     * isBlank makes whitespace-only ids count as missing.
     */
    fun hasItemId(): Boolean {
        return !itemId.isBlank()
    }

    fun hasItemType(): Boolean {
        return !itemType.isBlank()
    }

    /**
     * The resulting request has no conversation id, so hasNoConversationId is true on it. Subject,
     * user, partner and integrationToOpen are dropped.
     */
    fun toConversationRequest(): ConversationRequest {
        return ConversationRequest(partnerId = partnerId, itemId = itemId, itemType = itemType)
    }
}
