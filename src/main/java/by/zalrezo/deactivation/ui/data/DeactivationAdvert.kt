/*
 * Carries the fields of an advert that the deactivation screens pass around, and lets it travel in
 * a Bundle or Intent as a Parcelable. It can be built from an AdvertInfo or read back from a
 * Parcel; writeToParcel and the Parcel constructor must keep the same field order, since a parcel
 * holds values without field names.
 */
package by.zalrezo.deactivation.ui.data

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo

data class DeactivationAdvert(
        val adId: Long,
        val adListId: Long,
        val subject: String,
        val category: Long,
        val subCategory: Long,
        val region: Long,
        val area: Long,
        val price: Double
) : Parcelable {
    /**
     * Reads in the order written below: two longs, the subject, four longs, then the price. A null
     * subject comes back as an empty string.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readString() ?: "",
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readDouble()
    )

    constructor(advertInfo: AdvertInfo) : this(
            advertInfo.adId,
            advertInfo.adListId,
            advertInfo.subject,
            advertInfo.category,
            advertInfo.subCategory,
            advertInfo.region,
            advertInfo.area,
            advertInfo.price
    )

    /**
     * Order here must match the Parcel constructor; swapping, say, category and region would
     * silently exchange their values on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(adId)
        writeLong(adListId)
        writeString(subject)
        writeLong(category)
        writeLong(subCategory)
        writeLong(region)
        writeLong(area)
        writeDouble(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeactivationAdvert> = object : Parcelable.Creator<DeactivationAdvert> {
            override fun createFromParcel(source: Parcel): DeactivationAdvert = DeactivationAdvert(source)
            // Returns a null-filled array of the requested size, as the Creator contract allows.
            override fun newArray(size: Int): Array<DeactivationAdvert?> = arrayOfNulls(size)
        }
    }
}
