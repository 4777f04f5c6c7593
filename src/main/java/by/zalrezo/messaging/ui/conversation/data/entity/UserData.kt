/*
 * Holds a conversation partner's id, name and image URL. It is built from UserInfo through Mapper,
 * from ConversationData or from a Parcel, and turned back into UserInfo. Parcel reading and
 * writing share one field order.
 */
package by.zalrezo.messaging.ui.conversation.data.entity

import android.os.Parcel
import android.os.Parcelable
import chat.ConversationInfo
import app.messaging.model.ConversationData

class UserData(
    val id: Long,
    val name: String,
    val imageUrl: String,
) : Parcelable {
    class Mapper {
        fun toUserData(data: ConversationInfo.UserInfo): UserData =
            UserData(
                id = data.id,
                name = data.name,
                imageUrl = data.imageUrl,
            )
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString() ?: "",
        imageUrl = parcel.readString() ?: "",
    )

    /**
     * An id string that is not a valid Long, such as "abc", becomes 0L, and a null avatarUrl
     * becomes empty.
     */
    constructor(conversationData: ConversationData) : this(
        id = conversationData.userData.id.toLongOrNull() ?: 0L,
        name = conversationData.userData.name,
        imageUrl = conversationData.userData.avatarUrl ?: "",
    )

    fun toUserInfo(): ConversationInfo.UserInfo = ConversationInfo.UserInfo(
        id,
        name,
        imageUrl,
    )

    override fun describeContents(): Int = 0

    /**
     * This order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData = UserData(parcel)

        override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
    }
}
