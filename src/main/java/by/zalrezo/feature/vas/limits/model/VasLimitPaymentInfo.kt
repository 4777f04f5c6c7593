/*
 * Carries a single wallet balance across a Parcel, as the nested payment info of
 * VasLimitPackageType.
 */
package by.zalrezo.feature.vas.limits.model

import android.os.Parcel
import android.os.Parcelable

data class VasLimitPaymentInfo(
    val walletBalance: Long
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readLong()
    )

    override fun describeContents() = 0

    /**
     * Writes only the long, which the Parcel constructor reads back with readLong; adding a field
     * means changing both in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(walletBalance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasLimitPaymentInfo> = object : Parcelable.Creator<VasLimitPaymentInfo> {
            override fun createFromParcel(source: Parcel): VasLimitPaymentInfo = VasLimitPaymentInfo(source)
            override fun newArray(size: Int): Array<VasLimitPaymentInfo?> = arrayOfNulls(size)
        }
    }


}
