/*
 * Carries a place's address, tags, area and region ids, optional coordinates, subway stations, and
 * district and complex ids between Android components as a Parcelable. writeToParcel writes the
 * eight fields in one fixed order, and the Parcel constructor reads them back in that same order,
 * so adding or moving a field means changing both.
 */
package by.zalrezo.mediator.api.map

import android.os.Parcel
import android.os.Parcelable

class GeoObjectResult(
    val address: String,
    val tags: List<String>,
    val areaId: String?,
    val regionId: String?,
    val coordinates: List<Double>?,
    val subwayStations: List<String>,
    val microDistrictId: String?,
    val apartmentComplexId: String?
) : Parcelable {
    /**
     * If the address or either string list reads back as null, it falls back to an empty value, so
     * those properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(Double::class.java.classLoader) as ArrayList<Double>?,
        parcel.createStringArrayList() ?: listOf(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeStringList(tags)
        parcel.writeString(areaId)
        parcel.writeString(regionId)
        parcel.writeList(coordinates)
        parcel.writeStringList(subwayStations)
        parcel.writeString(microDistrictId)
        parcel.writeString(apartmentComplexId)
    }

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<GeoObjectResult> {
        override fun createFromParcel(parcel: Parcel): GeoObjectResult {
            return GeoObjectResult(parcel)
        }

        override fun newArray(size: Int): Array<GeoObjectResult?> {
            return arrayOfNulls(size)
        }
    }
}
