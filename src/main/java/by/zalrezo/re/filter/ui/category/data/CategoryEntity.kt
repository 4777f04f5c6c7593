/*
 * Holds the data for one category row and moves it through a Parcel. The fields are written and
 * read in the same fixed order: value, label, icon, then the arrow flag.
 */
package by.zalrezo.re.filter.ui.category.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class CategoryEntity(
    val value: Long,
    val label: String,
    @DrawableRes val icon: Int?,
    val showRightArrow: Boolean
) : Parcelable {

    /**
     * The read order must match writeToParcel. A null label is read back as an empty string. The
     * icon is written with writeValue, so a null icon comes back as null, and the flag is stored
     * as the byte 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
        parcel.writeString(label)
        parcel.writeValue(icon)
        parcel.writeByte(if (showRightArrow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity = CategoryEntity(parcel)

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }
}
