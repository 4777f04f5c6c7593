/*
 * Mirrors the shared payment method entity as a Parcelable, copied field by field in fromDto. The
 * enum type travels as its ordinal, so the reader's enum order has to match the writer's.
 */
package by.zalrezo.feature.vas.limits.model

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.sharedmodels.entity.limits.LimitPaymentMethod
import by.zalrezo.re.sharedmodels.entity.limits.Type as PaymentMethodType

data class VasLimitPaymentMethod(
    val type: PaymentMethodType?,
    val isActive: Boolean,
    val price: String,
    val priceText: String
) : Parcelable {

    /**
     * A null type is written as a null value and read back as null; otherwise the stored ordinal
     * indexes values(), e.g. ordinal 1 gives the second constant.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader)?.let { PaymentMethodType.values()[it as @kotlin.ParameterName(name = "ordinal") Int] },
        source.readInt() == 1,
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(type?.ordinal)
        // The flag is stored as 1 or 0, and the constructor reads it back as true only for 1.
        writeInt((if (isActive) 1 else 0))
        writeString(price)
        writeString(priceText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasLimitPaymentMethod> = object : Parcelable.Creator<VasLimitPaymentMethod> {
            override fun createFromParcel(source: Parcel): VasLimitPaymentMethod = VasLimitPaymentMethod(source)
            override fun newArray(size: Int): Array<VasLimitPaymentMethod?> = arrayOfNulls(size)
        }

        fun fromDto(paymentMethod: LimitPaymentMethod): VasLimitPaymentMethod {
            return VasLimitPaymentMethod(
                paymentMethod.type,
                paymentMethod.isActive,
                paymentMethod.price,
                paymentMethod.priceText
            )
        }
    }

}
