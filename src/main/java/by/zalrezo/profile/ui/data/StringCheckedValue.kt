/*
 * Holds a titled, checkable string option with a position and carries it through an Android
 * Parcel. The Parcel constructor must read title, checked flag, value and position in the same
 * order that writeToParcel writes them.
 */
package by.zalrezo.profile.ui.data

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.re.ui.data.CheckedValue

data class StringCheckedValue(override val title: String,
                              override val isChecked: Boolean = false,
                              override val value: String,
                              val position: Int) : CheckedValue<String> {

    /**
     * A null string read from the parcel becomes an empty one, and any nonzero byte counts as
     * checked.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readInt())

    /**
     * Returns a new copy with only the flag changed and leaves this instance as it was.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> {
        return this.copy(isChecked = isChecked)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringCheckedValue> {
        override fun createFromParcel(parcel: Parcel): StringCheckedValue {
            return StringCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<StringCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
