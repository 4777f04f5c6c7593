/*
 * Carries one answer, a question key with its scale rating, in a form that can be passed through a
 * Parcel.
 */
package com.fenlelia.trust.feedback.input.ui

import android.os.Parcel
import android.os.Parcelable

public data class UserAnswer(
    val questionKey: Int,
    val scaleRating : Float
): Parcelable {

    /**
     * Reads the int before the float to match the write order in writeToParcel; changing one order
     * without the other would mix up the fields.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionKey)
        parcel.writeFloat(scaleRating)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR: Parcelable.Creator<UserAnswer> {
        override fun createFromParcel(parcel: Parcel): UserAnswer {
            return UserAnswer(parcel)
        }

        override fun newArray(size: Int): Array<UserAnswer?> {
            return arrayOfNulls(size = size)
        }
    }
}
