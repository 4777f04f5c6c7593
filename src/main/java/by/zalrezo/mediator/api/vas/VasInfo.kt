/*
 * Holds optional VAS product details and passes them through a Parcel, with Creator reading the
 * fields back in the order writeToParcel writes them.
 */
package by.zalrezo.mediator.api.vas

import android.os.Parcel
import android.os.Parcelable

import by.zalrezo.sharedmodels.entity.vas.VasType

data class VasInfo(
    val productId: String? = null,
    val productName: String? = null,
    val vasType: VasType? = null,
    val category: Long? = null,
    val vasSubType: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productName)
        // The nullable enum and Long are each written with an int marker first: 0 means null, and
        // 1 means the value follows.
        if (vasType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name, and VasType.valueOf throws on read if that name
            // matches no constant.
            dest.writeString(vasType.name)
        }
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(category)
        }
        dest.writeString(vasSubType)
    }

    class Creator : Parcelable.Creator<VasInfo> {
        /**
         * For example, category 5 is written as 1 then 5, so the marker 1 leads to readLong
         * returning 5; a marker 0 gives null and reads nothing further.
         */
        override fun createFromParcel(parcel: Parcel) = VasInfo(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VasType.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<VasInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasInfo> = Creator()
    }
}
