/*
 * Carries a model's id, title, owner, embed string and optional sku across Android Parcel
 * boundaries. writeToParcel writes the five strings in a fixed order and the Parcel constructor
 * reads them back in that same order, so the two must always change together. The nested
 * PreviewCallback receives either a preview bitmap or an exception.
 */
package com.zenvevel.framework

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.zenvevel.common.exception.ZenvevelException

class ZenvevelModel(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val _owner: String,
    val _embed: String,
    @JvmField val sku: String?
) : Parcelable {

    /**
     * The first four reads use !!, so a parcel holding null in any of those slots throws
     * NullPointerException; only sku may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) { }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, title, _owner, _embed, sku must match the constructor's read order;
     * flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(_owner)
        writeString(_embed)
        writeString(sku)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ZenvevelModelCreator()
    }

    class ZenvevelModelCreator : Parcelable.Creator<ZenvevelModel> {
        override fun createFromParcel(parcel: Parcel): ZenvevelModel = ZenvevelModel(parcel)

        override fun newArray(size: Int): Array<ZenvevelModel?> = arrayOfNulls(size)
    }

    interface PreviewCallback {
        /**
         * Succeed callback for model preview.
         */
        fun onSuccess(preview: Bitmap)

        /**
         * Failure callback for model preview.
         */
        fun onFailure(exception: ZenvevelException)
    }
}
