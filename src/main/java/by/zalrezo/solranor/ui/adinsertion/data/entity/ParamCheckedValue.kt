/*
 * A checkable title and value pair for parameter choices that can travel in a Parcel; withChecked
 * returns a copy with only the flag changed.
 */
package by.zalrezo.solranor.ui.adinsertion.data.entity

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

data class ParamCheckedValue(
    override val isChecked: Boolean,
    override val title: String,
    override val value: String
) : CheckedValue<String> {

    override fun withChecked(isChecked: Boolean): CheckedValue<String> = copy(isChecked = isChecked)

    /**
     * Reads in the order writeToParcel writes: flag byte, title, value; a null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ParamCheckedValue> {
        override fun createFromParcel(parcel: Parcel): ParamCheckedValue = ParamCheckedValue(parcel)
        override fun newArray(size: Int): Array<ParamCheckedValue?> = arrayOfNulls(size)
    }
}
