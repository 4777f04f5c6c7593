/*
 * Holds a region with its label, value and list of areas, and writes all three to a Parcel in that
 * order.
 */
package by.zalrezo.solranor.ui.location.data

import android.os.Parcel
import android.os.Parcelable

data class RegionEntity(val label: String, val value: String, val areas: List<AreaEntity>) : Parcelable {
    /**
     * Here a null string or area list throws instead of becoming empty, and the list is rebuilt
     * through AreaEntity's creator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(AreaEntity.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeTypedList(areas)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionEntity> {
        override fun createFromParcel(parcel: Parcel): RegionEntity {
            return RegionEntity(parcel)
        }

        override fun newArray(size: Int): Array<RegionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
