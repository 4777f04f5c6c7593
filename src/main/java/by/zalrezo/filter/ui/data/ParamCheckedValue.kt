/*
 * Models one checkable filter option with a title, a string value, an optional image URL and an
 * isNew flag. withChecked copies it instead of changing it. writeToParcel and the Parcel
 * constructor pass the fields in one fixed order, so the two must change together.
 */
package by.zalrezo.filter.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

data class ParamCheckedValue(
    override val isChecked: Boolean,
    override val title: String,
    override val value: String,
    override val imageUrl: String? = null,
    val isNew: Boolean = false
) : CheckedValue<String>, Parcelable {

    /**
     * Only isChecked changes in the copy; title, value, imageUrl and isNew carry over.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> =
        copy(isChecked = isChecked)

    /**
     * An option counts as selectable exactly when it is marked new.
     */
    override fun isSelectable(): Boolean = isNew

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean goes in as 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isSelectable()) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the order written: checked flag, title, value, image URL, new flag. A null title or
     * value becomes an empty string, while imageUrl stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    companion object {
        @JvmField
        val CREATOR = ParamCheckedValueCreator()
    }

    class ParamCheckedValueCreator : Parcelable.Creator<ParamCheckedValue> {
        override fun createFromParcel(parcel: Parcel): ParamCheckedValue {
            return ParamCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<ParamCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
