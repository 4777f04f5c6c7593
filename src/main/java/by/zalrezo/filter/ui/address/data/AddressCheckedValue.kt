/*
 * Holds an immutable address entry that is both a CheckedValue<String> and Parcelable. withChecked
 * returns a copy in which only the flag differs. The parcel constructor must read fields in the
 * order writeToParcel writes them: title, flag byte, value, position, uri.
 */
package by.zalrezo.filter.ui.address.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

data class AddressCheckedValue(
    override val title: String,
    override val isChecked: Boolean,
    override val value: String,
    val position: Int,
    val uri: String?
) : CheckedValue<String> {

    override fun withChecked(isChecked: Boolean): CheckedValue<String> {
        return copy(isChecked = isChecked)
    }

    /**
     * A string read back as null becomes an empty string, and any nonzero byte counts as checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
        parcel.writeInt(position)
        parcel.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<AddressCheckedValue> {
        override fun createFromParcel(parcel: Parcel): AddressCheckedValue {
            return AddressCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<AddressCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
