/*
 * Holds an area's label and value and lets Android pass it through a Parcel.
 */
package by.zalrezo.solranor.ui.location.data

import android.os.Parcel
import android.os.Parcelable

data class AreaEntity(val label: String, val value: String) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and a null string becomes an empty
     * one instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaEntity> {
        override fun createFromParcel(parcel: Parcel): AreaEntity {
            return AreaEntity(parcel)
        }

        override fun newArray(size: Int): Array<AreaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
