/*
 * Carries the icon, title, price, VAS type, subtype, product id and optional request id of a
 * selected option, and writes them into an Android Parcel so it can be passed between components.
 * writeToParcel and CREATOR must use the same field order.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.sharedmodels.entity.vas.VasType

data class MultiSelectionInfo(
    val icon: String,
    val title: String,
    val price: String,
    val vasType: VasType,
    val vasSubtype: String,
    val productID: String,
    val requestId: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(price)
        // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no VasType constant.
        dest.writeString(vasType.name)
        dest.writeString(vasSubtype)
        dest.writeString(productID)
        // Only requestId may be null: it is read back without a non-null assertion, while every
        // other string uses !!.
        dest.writeString(requestId)
    }

    /**
     * Zero marks that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSelectionInfo> = object : Parcelable.Creator<MultiSelectionInfo> {
            // Reads the fields in exactly the order writeToParcel wrote them, and a null in any
            // field but the last throws.
            override fun createFromParcel(parcel: Parcel) = MultiSelectionInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                VasType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<MultiSelectionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
