/*
 * Holds one category row's data and makes it Parcelable by hand. The Parcel constructor reads
 * fields back in the exact order that writeToParcel writes them, and CREATOR passes parcels to
 * that constructor. roundedValue is computed once, on first access, and the controller compares it
 * in its path check.
 */
package by.zalrezo.filter.ui.category.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import logging.ErrorLogger

data class CategoryEntity(
    val value: Long,
    val label: String,
    @DrawableRes
    val icon: Int?,
    @DrawableRes
    val rightIcon: Int?,
    val showRightArrow: Boolean,
    @ColorRes
    val tint: Int? = null,
    val description: String? = null,
    val isSelected: Boolean = false
) : Parcelable {

    // Value truncated to whole thousands
    val roundedValue: Long? by lazy {
        try {
            // Long division drops the remainder: 1234 / 1000 * 1000 = 1000, and -1500 gives -1000
            // because division truncates toward zero.
            value / 1000 * 1000
        } catch (e: Exception) {
            // On an exception, the error is logged and null is cached, so every equality check
            // against 1000L fails.
            ErrorLogger.logError(e)
            null
        }
    }

    // Only the first five properties are parcelled; the rest take their defaults
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
        parcel.writeString(label)
        // writeValue keeps a null icon as null, and readValue in the Parcel constructor reads it
        // back the same way.
        parcel.writeValue(icon)
        parcel.writeValue(rightIcon)
        // The flag is stored as a byte, and on reading, any nonzero byte counts as true.
        parcel.writeByte(if (showRightArrow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity = CategoryEntity(parcel)

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }
}
