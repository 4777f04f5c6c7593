// Stand-in for the edmodo (ArthurHub) Android Image Cropper (not served by any registry): only the members this project calls, done for real but minimally.
package com.theartofdev.edmodo.cropper

import android.os.Parcel
import android.os.Parcelable

/** The settings the crop screen is started with. */
class CropImageOptions() : Parcelable {
    var fixAspectRatio = false
    var aspectRatioX = 1
    var aspectRatioY = 1
    var requestedWidth = 0
    var requestedHeight = 0
    var minWidth = 0
    var minHeight = 0
    var guidelines = CropImageView.Guidelines.ON_TOUCH
    var cropShape = CropImageView.CropShape.RECTANGLE

    private constructor(p: Parcel) : this() {
        fixAspectRatio = p.readInt() == 1
        aspectRatioX = p.readInt(); aspectRatioY = p.readInt()
        requestedWidth = p.readInt(); requestedHeight = p.readInt()
        minWidth = p.readInt(); minHeight = p.readInt()
        guidelines = CropImageView.Guidelines.values()[p.readInt()]
        cropShape = CropImageView.CropShape.values()[p.readInt()]
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fixAspectRatio) 1 else 0)
        dest.writeInt(aspectRatioX); dest.writeInt(aspectRatioY)
        dest.writeInt(requestedWidth); dest.writeInt(requestedHeight)
        dest.writeInt(minWidth); dest.writeInt(minHeight)
        dest.writeInt(guidelines.ordinal)
        dest.writeInt(cropShape.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropImageOptions> {
        override fun createFromParcel(p: Parcel): CropImageOptions = CropImageOptions(p)
        override fun newArray(size: Int): Array<CropImageOptions?> = arrayOfNulls(size)
    }
}
