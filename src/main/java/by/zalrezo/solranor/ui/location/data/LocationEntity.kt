/*
 * Holds a location's display label and the value used to identify it, parcelable so it can travel
 * in a Bundle or Intent.
 */
package by.zalrezo.solranor.ui.location.data

import android.os.Parcel
import android.os.Parcelable

data class LocationEntity(val label: String, val value: String) : Parcelable {
    /**
     * Reads label then value, matching writeToParcel's order, and a missing string falls back to
     * empty.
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

    companion object CREATOR : Parcelable.Creator<LocationEntity> {
        override fun createFromParcel(parcel: Parcel): LocationEntity {
            return LocationEntity(parcel)
        }

        override fun newArray(size: Int): Array<LocationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
