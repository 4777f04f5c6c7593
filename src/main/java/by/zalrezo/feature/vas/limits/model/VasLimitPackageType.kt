/*
 * Holds one limit package as a Parcelable value, built either from the shared LimitPackage entity
 * via fromDto or from a Parcel via CREATOR. writeToParcel and the Parcel constructor must keep the
 * same field order, and the nested payment methods and payment info are handled by their own
 * CREATORs.
 */
package by.zalrezo.feature.vas.limits.model

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType as LimitPackage

data class VasLimitPackageType(
    val type: String,
    val priceText: String,
    val price: String,
    val slots: Int,
    val discount: String,
    val paymentMethods: List<VasLimitPaymentMethod>,
    val limitPaymentInfo: VasLimitPaymentInfo?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string or list comes
     * back as empty, never as null.
     */
    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readInt(),
        source.readString().orEmpty(),
        source.createTypedArrayList(VasLimitPaymentMethod.CREATOR).orEmpty(),
        source.readParcelable(VasLimitPaymentInfo::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(priceText)
        writeString(price)
        writeInt(slots)
        writeString(discount)
        writeTypedList(paymentMethods)
        writeParcelable(limitPaymentInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasLimitPackageType> = object : Parcelable.Creator<VasLimitPackageType> {
            override fun createFromParcel(source: Parcel): VasLimitPackageType = VasLimitPackageType(source)
            override fun newArray(size: Int): Array<VasLimitPackageType?> = arrayOfNulls(size)
        }

        /**
         * Maps payment methods one by one and wraps only walletBalance into a new
         * VasLimitPaymentInfo, so this path never yields a null limitPaymentInfo.
         */
        fun fromDto(packageType: LimitPackage): VasLimitPackageType {
            return with(packageType) {
                VasLimitPackageType(
                    type,
                    priceText,
                    price,
                    slots,
                    discount,
                    paymentMethods.map(VasLimitPaymentMethod.Companion::fromDto),
                    VasLimitPaymentInfo(limitPaymentInfo.walletBalance)
                )
            }
        }

    }

}
