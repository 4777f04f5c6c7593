/*
 * A minimal CheckedValue with a Boolean payload, used by the preview, that implements Parcelable
 * by hand.
 */
package by.zalrezo.re.ui.compose

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

internal data class PreviewCheckedValue(
    override val isChecked: Boolean,
    override val value: Boolean,
    override val title: String
) : CheckedValue<Boolean> {

    /**
     * The fields are read in the same order writeToParcel writes them: two bytes, then the string.
     * Changing one order without the other assigns fields wrongly. toString() turns a null string
     * into "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString().toString()
    )

    /**
     * copy keeps value and title unchanged.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<Boolean> = copy(isChecked = isChecked)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (value) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the Parcelable creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PreviewCheckedValue> {
        override fun createFromParcel(parcel: Parcel): PreviewCheckedValue = PreviewCheckedValue(parcel)

        override fun newArray(size: Int): Array<PreviewCheckedValue?> = arrayOfNulls(size)
    }
}
