/*
 * A language option that a list can show as checked or unchecked, and that can be written to and
 * rebuilt from an Android Parcel. The parcel constructor and writeToParcel must handle the same
 * three fields in the same order.
 */
package by.zalrezo.settings.ui.data

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.re.ui.data.CheckedValue

data class LanguageValue(
        override val title: String,
        override val isChecked: Boolean = false,
        override val value: String
) : CheckedValue<String> {

    // Missing strings in the parcel fall back to empty text
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: ""
    )

    /**
     * Returns a copy with only the flag changed and leaves this instance as it was.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> = this.copy(isChecked = isChecked)

    /**
     * The order here is title, then the flag as a byte (1 or 0), then value. Changing it without
     * changing the parcel constructor would restore the fields into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageValue> {
        override fun createFromParcel(parcel: Parcel): LanguageValue = LanguageValue(parcel)

        override fun newArray(size: Int): Array<LanguageValue?> = arrayOfNulls(size)
    }
}
