/*
 * Holds an ad's id, header, price and image URL for a conversation screen, built from AdInfo
 * through Mapper, from ConversationData or from a Parcel, and turned back into AdInfo. The Parcel
 * constructor and writeToParcel handle fields in one shared order, so they must change together.
 */
package by.zalrezo.messaging.ui.conversation.data.entity

import android.os.Parcel
import android.os.Parcelable
import chat.ConversationInfo
import app.messaging.model.ConversationData

class AdData(
    val id: Long,
    val header: String,
    val price: String,
    val imageUrl: String,
) : Parcelable {
    class Mapper {
        fun toAdData(adInfo: ConversationInfo.AdInfo): AdData =
            AdData(
                id = adInfo.id,
                header = adInfo.header,
                price = "123 р.",
                imageUrl = adInfo.imageUrl,
            )
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        header = parcel.readString() ?: "",
        price = parcel.readString() ?: "",
        imageUrl = parcel.readString() ?: "",
    )

    /**
     * With no adData, id becomes 0L and every text field is empty.
     */
    constructor(conversationData: ConversationData) : this(
        id = conversationData.adData?.id ?: 0L,
        header = conversationData.adData?.header ?: "",
        price = conversationData.adData?.price ?: "",
        imageUrl = conversationData.adData?.imageUrl ?: "",
    )

    /**
     * Price is not carried into AdInfo.
     */
    fun toAdInfo(): ConversationInfo.AdInfo = ConversationInfo.AdInfo(
        id,
        header,
        imageUrl,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(header)
        parcel.writeString(price)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<AdData> {
        override fun createFromParcel(parcel: Parcel): AdData = AdData(parcel)

        override fun newArray(size: Int): Array<AdData?> = arrayOfNulls(size)
    }
}
