/*
 * Carries the identifiers that locate a conversation, either its id or a partner plus an item type
 * and item id, and passes between Android components as a Parcelable. Computed flags report which
 * identifiers pass Checks.hasText. copyFromConversationModel fills in values from a stored model.
 * generateConversationItem turns the item pair into a ConversationItem. writeToParcel and CREATOR
 * must handle the four strings in the same order.
 */
package com.oblera.domain.messaging.repositories.source

import android.os.Parcel
import android.os.Parcelable
import com.oblera.domain.messaging.database.model.ConversationModel
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import utils.Checks

data class ConversationRequest(
        val conversationId: String? = null,
        val partnerId: String? = null,
        val itemType: String? = null,
        val itemId: String? = null
) : Parcelable {

    /**
     * Builds a request that holds only a conversation id.
     */
    constructor(conversationId: String) : this(conversationId, null, null, null)

    /**
     * The argument order differs from the primary constructor: itemId comes before itemType here.
     */
    constructor(partnerId: String, itemId: String, itemType: String) : this(null, partnerId, itemType, itemId)

    val hasConversationId: Boolean
        get() = Checks.hasText(this.conversationId)

    /**
     * Uses isNullOrEmpty rather than Checks.hasText, so it is not defined as the negation of
     * hasConversationId.
     */
    val hasNoConversationId: Boolean
        get() = (this.conversationId.isNullOrEmpty())

    val hasPartnerId: Boolean
        get() = Checks.hasText(this.partnerId)

    val hasNoPartnerId: Boolean
        get() = (!this.hasPartnerId)

    val hasItemId: Boolean
        get() = Checks.hasText(this.itemId)

    val hasNoItemId: Boolean
        get() = (!this.hasItemId)

    val hasItemType: Boolean
        get() = Checks.hasText(this.itemType)

    val hasItemTypeAndItemId: Boolean
        get() = (this.hasItemId && this.hasItemType)

    val hasNoItemTypeAndItemId: Boolean
        get() = (!this.hasItemTypeAndItemId)

    val hasItemTypeItemIdAndPartnerId: Boolean
        get() = (this.hasPartnerId && this.hasItemTypeAndItemId)

    val hasNoItemTypeItemIdAndPartnerId: Boolean
        get() = (!this.hasItemTypeItemIdAndPartnerId)

    /**
     * True only when all four identifiers pass Checks.hasText; for example, a request with only a
     * partner, item type and item id is not complete.
     */
    val isComplete: Boolean
        get() = (this.hasConversationId && this.hasItemTypeItemIdAndPartnerId)

    val isNoComplete: Boolean
        get() = (!this.isComplete)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is conversationId, partnerId, itemType, itemId, and it must match
        // createFromParcel below.
        dest.writeString(this.conversationId)
        dest.writeString(this.partnerId)
        dest.writeString(this.itemType)
        dest.writeString(this.itemId)
    }

    /**
     * Returns a new request. Each of conversation id, item type and item id is taken from the
     * model when the model's value is usable and differs from this one; otherwise this request's
     * value is kept. For example, an itemType of "ad" here and a blank model itemType keeps "ad".
     * partnerId is always kept, and a null model yields a plain copy.
     */
    fun copyFromConversationModel(conversationModel: ConversationModel?): ConversationRequest {
        val conversationId: String?
        if (conversationModel != null && Checks.hasText(conversationModel.conversationServerId) && conversationModel.conversationServerId != this.conversationId) {
            conversationId = conversationModel.conversationServerId
        } else {
            conversationId = this.conversationId
        }
        var itemType: String?
        if (conversationModel != null && !conversationModel.itemType.isNullOrBlank() && conversationModel.itemType != this.itemType) {
            itemType = conversationModel.itemType
        } else {
            itemType = this.itemType
        }
        var itemId: String?
        if (conversationModel != null && !conversationModel.itemId.isNullOrBlank() && conversationModel.itemId != this.itemId) {
            itemId = conversationModel.itemId
        } else {
            itemId = this.itemId
        }
        return ConversationRequest(conversationId, this.partnerId, itemType, itemId)
    }

    /**
     * Returns null unless both item type and item id are non-null; empty strings still produce an
     * item.
     */
    fun generateConversationItem(): ConversationItem? {
        val itemType1 = this.itemType
        val itemId1 = this.itemId
        return if ((itemType1 == null || itemId1 == null)) null else ConversationItem(itemType1, itemId1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConversationRequest> = object : Parcelable.Creator<ConversationRequest> {
            override fun createFromParcel(parcel: Parcel): ConversationRequest {
                // Reads the strings back in the same order writeToParcel wrote them.
                return ConversationRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ConversationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
