/*
 * Holds a display label and a value and can be passed through a Parcel. writeToParcel writes label
 * then value, and the Parcel constructor reads them back in that same order.
 */
package by.zalrezo.filter.ui.location.data

import android.os.Parcel
import android.os.Parcelable

data class LocationEntity(val label: String, val value: String) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so both fields are never null.
     */
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<LocationEntity> {
        override fun createFromParcel(parcel: Parcel): LocationEntity {
            return LocationEntity(parcel)
        }

        override fun newArray(size: Int): Array<LocationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
