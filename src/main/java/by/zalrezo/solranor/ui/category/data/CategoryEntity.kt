/*
 * Holds one category's id, label and optional description, writes them to a Parcel and reads them
 * back in the same order, and derives a thousands-rounded value once on first access.
 */
package by.zalrezo.solranor.ui.category.data

import android.os.Parcel
import android.os.Parcelable
import logging.ErrorLogger

data class CategoryEntity(
        val value: Long,
        val label: String,
        val description: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null description comes back as an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
        parcel.writeString(label)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Integer division truncates toward zero, so 1450 gives 1000 and -1450 gives -1000; lazy means
     * it is computed once per instance.
     */
    val roundedValue: Long? by lazy { roundValue(this) }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            return CategoryEntity(parcel)
        }

        override fun newArray(size: Int): Array<CategoryEntity?> {
            return arrayOfNulls(size)
        }

        private fun roundValue(categoryValue: CategoryEntity): Long? {
            return try {
                categoryValue.value / 1000 * 1000L
            } catch (ex: Exception) {
                ErrorLogger.logError(ex)
                null
            }
        }
    }
}
