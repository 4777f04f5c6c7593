/*
 * A place with a name, an address and coordinates, made Parcelable so it can be passed in an
 * Intent or Bundle. The writer and LocationCreator use the same field order, and reading fails
 * with a NullPointerException if any value comes back null.
 */
package com.fenlelia.messaging.core.location.ui.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class Location(
    val name: String,
    val address: String,
    val latLng: LatLng
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(address)
        out.writeParcelable(latLng, flags)
    }

    class LocationCreator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(Location::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }
}
