/*
 * Header model for a conversation list in which every field is nullable; it can be diffed and
 * parcelled. The content check compares all seven fields, while the identity check compares only
 * the title. The parcel form writes the strings directly and puts a presence int before each of
 * the two non-string fields. The creator must read them back in exactly this order.
 */
package com.fenlelia.messaging.core.conversation.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class ConversationHeaderModel(
    val title: String? = null,
    val content: String? = null,
    val showMoreText: String? = null,
    val icon: Int? = null,
    val conversationItem: ConversationItem? = null,
    val conversationId: String? = null,
    val partnerId: String? = null
) : DiffableItem<ConversationHeaderModel>, Parcelable {

    @Suppress("MAXIMUM_CYCLOMATIC_COMPLEXITY_EXCEEDED")
    override fun areContentsTheSame(newItem: ConversationHeaderModel?): Boolean {
        // When newItem is null, each newItem?.x is null, so the result is true only if every field
        // here is null as well.
        return newItem?.title == title &&
            newItem?.content == content &&
            newItem?.showMoreText == showMoreText &&
            newItem?.icon == icon &&
            newItem?.conversationItem == conversationItem &&
            newItem?.conversationId == conversationId &&
            newItem?.partnerId == partnerId
    }

    override fun areItemsTheSame(newItem: ConversationHeaderModel?): Boolean {
        // Two headers with equal titles count as the same item, including two with null titles; a
        // null newItem therefore matches a header whose title is null.
        return newItem?.title == title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
        out.writeString(showMoreText)
        // The nullable Int is written as 0 when absent and as 1 followed by the value when
        // present, so an icon of 0 is written as 1, 0 and cannot be confused with null.
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        if (conversationItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The item writes its own fields inline after the flag, and the creator rebuilds it
            // with the parcelize creator for ConversationItem.
            conversationItem.writeToParcel(out, flags)
        }
        out.writeString(conversationId)
        out.writeString(partnerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationHeaderModel> = ConversationHeaderCreator()
    }

    class ConversationHeaderCreator : Parcelable.Creator<ConversationHeaderModel> {
        override fun createFromParcel(parcel: Parcel): ConversationHeaderModel {
            return ConversationHeaderModel(
                title = parcel.readString(),
                content = parcel.readString(),
                showMoreText = parcel.readString(),
                icon = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                conversationItem = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ConversationItem>().createFromParcel(parcel)
                },
                conversationId = parcel.readString(),
                partnerId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConversationHeaderModel?> {
            return arrayOfNulls(size = size)
        }
    }
}
