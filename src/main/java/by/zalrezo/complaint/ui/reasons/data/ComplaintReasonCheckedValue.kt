/*
 * Holds one selectable complaint reason as a title, a string value and a checked flag, and
 * flattens it into an Android Parcel so it can be passed through bundles. The Parcel constructor
 * reads fields in the same order writeToParcel writes them: the flag byte, then the title, then
 * the value. CREATOR rebuilds instances through that constructor.
 */
package by.zalrezo.complaint.ui.reasons.data

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.re.ui.data.CheckedValue

data class ComplaintReasonCheckedValue(
    override val isChecked: Boolean,
    override val title: String,
    override val value: String
) : CheckedValue<String>, Parcelable {

    /**
     * A null string read back becomes empty, so a restored instance never holds a null title or
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Returns a new copy and leaves this instance unchanged.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> {
        return copy(isChecked = isChecked)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ComplaintReasonCheckedValue> {
        override fun createFromParcel(parcel: Parcel): ComplaintReasonCheckedValue {
            return ComplaintReasonCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<ComplaintReasonCheckedValue?> {
            return arrayOfNulls(size)
        }
    }

}
