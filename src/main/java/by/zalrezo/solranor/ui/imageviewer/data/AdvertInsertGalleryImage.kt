/*
 * Holds one image's id, storage name and path. It passes between screens as a Parcelable and
 * builds its gallery URL from these three fields on first access.
 */
package by.zalrezo.solranor.ui.imageviewer.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.core.network.Images
import by.zalrezo.core.network.Images.Format

class AdvertInsertGalleryImage(
    val id: String?,
    val mediaStorage: String?,
    val path: String?
) : Parcelable {

    /**
     * The URL is built once and then cached; any of the three fields may be null and is passed on
     * as it is.
     */
    val galleryUrl: String by lazy {
        Images.buildImageUrl(
            id = id,
            format = Format.GALLERY,
            imageUploader = mediaStorage,
            path = path
        )
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; if only one of the two
     * orders changes, the values get swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.mediaStorage)
        dest.writeString(this.path)
    }

    companion object CREATOR : Parcelable.Creator<AdvertInsertGalleryImage> {
        override fun createFromParcel(parcel: Parcel): AdvertInsertGalleryImage = AdvertInsertGalleryImage(parcel)
        override fun newArray(size: Int): Array<AdvertInsertGalleryImage?> = arrayOfNulls(size)
    }
}
