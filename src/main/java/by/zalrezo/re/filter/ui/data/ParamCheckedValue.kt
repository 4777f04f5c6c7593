/*
 * Parcelable checkable option holding a string value, a title and a checked flag. withChecked
 * produces a toggled copy instead of mutating, so existing instances stay unchanged. Parceling
 * writes the flag as a byte, then title, then value, and the Parcel constructor reads them back in
 * that order.
 */
package by.zalrezo.re.filter.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

data class ParamCheckedValue(override val isChecked: Boolean,
                        override val title: String,
                        override val value: String) : CheckedValue<String> {

    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    /**
     * Returns a new instance through copy; title and value carry over unchanged.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> = copy(isChecked = isChecked)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isChecked) 1 else 0)
        // Title before value; swapping these writes would swap the two fields when the object is
        // read back.
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamCheckedValue> {

        override fun createFromParcel(parcel: Parcel): ParamCheckedValue {
            return ParamCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<ParamCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
