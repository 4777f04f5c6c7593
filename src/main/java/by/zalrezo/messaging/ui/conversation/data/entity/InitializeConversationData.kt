/*
 * Carries the ad details, the other user's details and an optional prefilled message needed to
 * open a conversation, as a Parcelable passed between Android components. It is built from a
 * ConversationInfo or rebuilt from a Parcel. The Parcel constructor must read the ten fields in
 * the same order that writeToParcel writes them, and the CREATOR companion connects both to the
 * framework.
 */
package by.zalrezo.messaging.ui.conversation.data.entity

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.core.android.ktx.readBoolean
import by.zalrezo.core.android.ktx.writeBoolean
import chat.ConversationInfo

class InitializeConversationData(
    val adId: Long,
    val adHeader: String,
    val adRawPriceByn: Long?,
    val adRemunerationType: String?,
    val adImageUrl: String?,
    val userId: String,
    val userName: String,
    val userImageUrl: String?,
    val message: String?,
    val isMessageTemplate: Boolean
) : Parcelable {
    /**
     * Copies every ad and user field from the ConversationInfo. The message stays null and
     * isMessageTemplate stays false unless the caller passes them.
     */
    constructor(
        conversationData: ConversationInfo,
        message: String? = null,
        isMessageTemplate: Boolean = false
    ) : this(
        adId = conversationData.adId,
        adHeader = conversationData.adHeader,
        adRawPriceByn = conversationData.adRawPriceByn,
        adRemunerationType = conversationData.adRemunerationType,
        adImageUrl = conversationData.adImageUrl,
        userId = conversationData.userId,
        userName = conversationData.userName,
        userImageUrl = conversationData.userImageUrl,
        message = message,
        isMessageTemplate = isMessageTemplate
    )

    /**
     * Reads the fields back in the order writeToParcel wrote them. A null price comes back as 0
     * because of the 0 fallback on write, and each null string comes back as an empty string
     * because of orEmpty().
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(adId)
        parcel.writeString(adHeader)
        parcel.writeLong(adRawPriceByn ?: 0)
        parcel.writeString(adRemunerationType)
        parcel.writeString(adImageUrl)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userImageUrl)
        parcel.writeString(message)
        parcel.writeBoolean(isMessageTemplate)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, so the companion must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<InitializeConversationData> {
        override fun createFromParcel(parcel: Parcel): InitializeConversationData {
            return InitializeConversationData(parcel)
        }

        override fun newArray(size: Int): Array<InitializeConversationData?> {
            return arrayOfNulls(size)
        }
    }
}
