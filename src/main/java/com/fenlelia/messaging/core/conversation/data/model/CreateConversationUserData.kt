/*
 * Carries the optional name, profile URL and email-consent flag for a new conversation and moves
 * them between components as a Parcelable. The fields are written and read in a fixed order: name,
 * profile URL, then the flag. The nullable Boolean takes one or two ints, so null can be told
 * apart from false on the way back.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcel
import android.os.Parcelable

class CreateConversationUserData(
    val name: String? = null,
    val profileUrl: String? = null,
    val receiveEmail: Boolean? = null
) : Parcelable {

    /**
     * A blank name counts as absent, the same as null.
     */
    fun hasName(): Boolean = !name.isNullOrBlank()

    fun hasProfileUrl(): Boolean = !profileUrl.isNullOrBlank()

    fun hasReceiveEmail(): Boolean = receiveEmail != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(profileUrl)
        // A presence int comes first: 1 when a value follows, 0 for null. True becomes 1,1, false
        // becomes 1,0 and null becomes a single 0.
        parcel.writeInt(receiveEmail?.let { 1 } ?: 0)
        receiveEmail?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateConversationUserData> {
        override fun createFromParcel(parcel: Parcel): CreateConversationUserData =
            CreateConversationUserData(
                parcel.readString(),
                parcel.readString(),
                // A leading flag of 0 marks a null value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CreateConversationUserData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateConversationUserData> = Creator()
    }
}
