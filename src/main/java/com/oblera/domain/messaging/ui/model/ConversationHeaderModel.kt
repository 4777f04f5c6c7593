/*
 * Holds the optional texts, icon and conversation references for the top of a conversation, and
 * supports diffing and parcelling. Identity rests on title alone, while content equality checks
 * all seven fields. So a header with the same title but new content counts as an update of one
 * item, not a new item. Parcel writes and reads must keep the same field order.
 */
package com.oblera.domain.messaging.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.oblera.domain.messaging.ui.utils.Diff as Diffable

data class ConversationHeaderModel(
    val title: String? = null,
    val content: String? = null,
    val showMoreText: String? = null,
    val icon: Int? = null,
    val conversationItem: ConversationItem? = null,
    val conversationId: String? = null,
    val partnerId: String? = null
) : Diffable<ConversationHeaderModel>, Parcelable {
    /**
     * When newItem is null, this is true only if this title is also null. Likewise,
     * areContentsTheSame matches a null newItem only when every field here is null.
     */
    override fun areItemsTheSame(newItem: ConversationHeaderModel?): Boolean =
        newItem?.title == title

    override fun areContentsTheSame(newItem: ConversationHeaderModel?): Boolean =
        newItem?.title == title &&
                newItem?.content == content &&
                newItem?.showMoreText == showMoreText &&
                newItem?.icon == icon &&
                newItem?.conversationItem == conversationItem &&
                newItem?.conversationId == conversationId &&
                newItem?.partnerId == partnerId

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
        out.writeString(showMoreText)
        // A presence flag precedes the icon value
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        out.writeParcelable(conversationItem, flags)
        out.writeString(conversationId)
        out.writeString(partnerId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationHeaderModel> = ConversationHeaderModelCreator()
    }

    private class ConversationHeaderModelCreator : Parcelable.Creator<ConversationHeaderModel> {
        override fun createFromParcel(parcel: Parcel): ConversationHeaderModel =
            ConversationHeaderModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ConversationHeaderModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ConversationHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
