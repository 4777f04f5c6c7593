/*
 * Holds an authorization code and a full name and carries them across Parcel boundaries with
 * hand-written Parcelable code. Fields are written and read back in the same order, code then
 * fullName. The constructor asserts that both read values are non-null.
 */
package by.zalrezo.auth.ui.socialauth.model

import android.os.Parcel
import android.os.Parcelable

data class SocialAuthAppleResult(
    val code: String,
    val fullName: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The literal string "undefined" in code marks a result with no usable code.
     */
    fun isUndefined(): Boolean {
        return code == "undefined"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialAuthAppleResult> {
        override fun createFromParcel(parcel: Parcel): SocialAuthAppleResult {
            return SocialAuthAppleResult(parcel)
        }

        override fun newArray(size: Int): Array<SocialAuthAppleResult?> {
            return arrayOfNulls(size)
        }
    }
}
