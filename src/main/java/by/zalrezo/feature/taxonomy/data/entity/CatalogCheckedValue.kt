/*
 * Wraps a catalog entry as a checkable string option that can be written to a Parcel. Only the
 * title, the checked flag and the value are written, and the Parcel constructor reads them back in
 * that same order. As a result, catalogValue is always null after a round trip.
 */
package by.zalrezo.feature.taxonomy.data.entity

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.feature.taxonomy.backend.data.CatalogValue
import by.zalrezo.re.ui.data.CheckedValue

data class CatalogCheckedValue(
    override val title: String,
    override val isChecked: Boolean,
    override val value: String,
    val catalogValue: CatalogValue?
) : CheckedValue<String> {
    /**
     * This must read fields in the order writeToParcel writes them. A null string becomes "", and
     * any non-zero byte means checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        null
    )

    /**
     * This keeps catalogValue, so a toggled copy can still report its catalog entry.
     */
    override fun withChecked(isChecked: Boolean): CheckedValue<String> {
        return copy(isChecked = isChecked)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatalogCheckedValue> {
        override fun createFromParcel(parcel: Parcel): CatalogCheckedValue {
            return CatalogCheckedValue(parcel)
        }

        override fun newArray(size: Int): Array<CatalogCheckedValue?> {
            return arrayOfNulls(size)
        }
    }
}
