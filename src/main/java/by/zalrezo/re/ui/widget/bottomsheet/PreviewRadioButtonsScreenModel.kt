/*
 * Holds one checked option with a flag, a string value and a title, and carries it through a
 * Parcel. equals and hashCode both use all three fields, so models equal by content hash alike.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

internal class PreviewRadioButtonsScreenModel(
    override val isChecked: Boolean,
    override val value: String,
    override val title: String
) : CheckedValue<String> {

    /**
     * Reads in writeToParcel's order: the flag as one byte, where nonzero means checked, then
     * value and then title. A null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun withChecked(
        isChecked: Boolean
    ): CheckedValue<String> {
        TODO("Not yet implemented")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewRadioButtonsScreenModel) return false

        if (isChecked != other.isChecked) return false
        if (value != other.value) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The three fields are folded with the factor 31, in the same order as equals compares
        // them.
        var result = isChecked.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String =
        "PreviewRadioButtonsScreenModel(isChecked=$isChecked, value=$value, title=$title)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(title)
    }

    /**
     * The name CREATOR makes Kotlin emit the static field that the Android parcel framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PreviewRadioButtonsScreenModel> {
        override fun createFromParcel(parcel: Parcel): PreviewRadioButtonsScreenModel {
            return PreviewRadioButtonsScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<PreviewRadioButtonsScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
