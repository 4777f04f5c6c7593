/*
 * Holds the email, password and repeated password typed during registration, all empty by default,
 * and makes them Parcelable by hand; the companion CREATOR rebuilds instances through the private
 * parcel constructor.
 */
package by.zalrezo.auth.ui.auth.compose.model

import android.os.Parcel
import android.os.Parcelable

data class AuthRegistrationInputs(
    val email: String = "",
    val password: String = "",
    val replyPassword: String = ""
): Parcelable {

    /**
     * Reads in the same order writeToParcel writes, and any null string read back becomes empty.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(email)
            writeString(password)
            writeString(replyPassword)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthRegistrationInputs> {
        override fun createFromParcel(parcel: Parcel): AuthRegistrationInputs {
            return AuthRegistrationInputs(parcel)
        }

        override fun newArray(size: Int): Array<AuthRegistrationInputs?> {
            return arrayOfNulls(size)
        }
    }
}
