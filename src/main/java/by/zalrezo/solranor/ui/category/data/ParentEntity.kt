/*
 * Carries one parent entry's id, label, optional icon and optional description, and round-trips
 * them through a Parcel, reading fields in exactly the order writeToParcel writes them.
 */
package by.zalrezo.solranor.ui.category.data

import android.os.Parcel
import android.os.Parcelable

data class ParentEntity(
        val value: Long,
        val label: String,
        val icon: Int?,
        val description: String? = null
) : Parcelable {

    /**
     * The icon goes through writeValue and readValue, so a null icon survives; a null description
     * is read back as an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
        parcel.writeString(label)
        parcel.writeValue(icon)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentEntity> {
        override fun createFromParcel(parcel: Parcel): ParentEntity {
            return ParentEntity(parcel)
        }

        override fun newArray(size: Int): Array<ParentEntity?> {
            return arrayOfNulls(size)
        }
    }
}
