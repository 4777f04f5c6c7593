/*
 * Holds one gender option with its title and checked state, and makes it Parcelable by writing the
 * gender's enum name, a checked byte and the title, then reading them back in that order.
 */
package by.zalrezo.settings.ui.personaldata.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.userinfo.backend.entity.Gender as GenderValue

data class GenderCheckedValue(
    override val value: GenderValue?,
    override val isChecked: Boolean,
    override val title: String
) : CheckedValue<GenderValue?> {

    /**
     * Reads fields in the order writeToParcel writes them; a null string gives a null gender, and
     * valueOf throws on a name the enum lacks.
     */
    constructor(parcel: Parcel) : this(
        value = parcel.readString()?.let { GenderValue.valueOf(it) },
        isChecked = parcel.readByte().toInt() != 0,
        title = parcel.readString() ?: ""
    )

    /**
     * Returns a copy, so this instance is left unchanged.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<GenderValue?> {
        return copy(isChecked = isChecked)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value?.toString())
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<GenderCheckedValue> {
        override fun createFromParcel(parcel: Parcel): GenderCheckedValue {
            return GenderCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<GenderCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
