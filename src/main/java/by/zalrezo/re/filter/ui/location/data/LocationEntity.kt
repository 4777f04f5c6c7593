/*
 * Carries a label and value string pair through a Parcel, writing both in a fixed order and
 * reading them back in that same order through the CREATOR companion.
 */
package by.zalrezo.re.filter.ui.location.data

import android.os.Parcel
import android.os.Parcelable

data class LocationEntity(val label: String, val value: String):Parcelable {

    /**
     * A null string read from the parcel becomes empty, so label and value are never null after
     * unparceling.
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
