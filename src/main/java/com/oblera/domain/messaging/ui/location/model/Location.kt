/*
 * Carries a named place with its address and map coordinates and writes it into a Parcel.
 * writeToParcel and the private creator must handle the three fields in the same order: name,
 * address, then latLng.
 */
package com.oblera.domain.messaging.ui.location.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class Location(
    val name: String,
    val address: String,
    val latLng: LatLng
) : Parcelable {

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
        out.writeString(address)
        out.writeParcelable(latLng, flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }

    private class LocationCreator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Reads in write order. The !! requires a LatLng in the parcel, which writeToParcel
            // always writes because latLng is non-nullable.
            return Location(parcel.readString(), parcel.readString(), parcel.readParcelable<LatLng>(
                Location::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
