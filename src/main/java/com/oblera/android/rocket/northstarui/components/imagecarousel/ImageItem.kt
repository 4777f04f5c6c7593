/*
 * Holds one image path and makes it Parcelable, so the carousel can put its items in a Bundle.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

import android.os.Parcel
import android.os.Parcelable

open class ImageItem(var path: String) : Parcelable {

    /**
     * A null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a plain ImageItem from the path alone.
     */
    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: Parcel): ImageItem {
            return ImageItem(parcel)
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }
    }
}
