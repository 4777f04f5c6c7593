/*
 * Holds the fields needed for a card payment as non-null strings and lets them travel between
 * Android components as a Parcelable. fromResponse builds it from a backend response, and the
 * Parcel constructor and writeToParcel mirror each other field by field.
 */
package by.zalrezo.feature.vas.limits.ui.payment.card

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.feature.vas.limits.backend.entity.payments.PaymentResponse

data class PaymentData(
    val payAmount: String,
    val payCode: String,
    val payAssistCardPayment: String,
    val payAssistPayUrl: String,
    val payAssistReturnUrlNo: String,
    val payAssistReturnUrlOk: String,
    val payMerchantId: String,
    val payOrderId: String,
) : Parcelable {

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing either order
     * would shift values into the wrong fields. A null string read here becomes empty.
     */
    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(payAmount)
        writeString(payCode)
        writeString(payAssistCardPayment)
        writeString(payAssistPayUrl)
        writeString(payAssistReturnUrlNo)
        writeString(payAssistReturnUrlOk)
        writeString(payMerchantId)
        writeString(payOrderId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel): PaymentData = PaymentData(source)
            override fun newArray(size: Int): Array<PaymentData?> = arrayOfNulls(size)
        }

        /**
         * Each null field in the response becomes an empty string, so the result never holds
         * nulls.
         */
        fun fromResponse(remoteData: PaymentResponse): PaymentData {
            return PaymentData(
                payAmount = remoteData.payAmount.orEmpty(),
                payCode = remoteData.payCode.orEmpty(),
                payAssistCardPayment = remoteData.payAssistCardPayment.orEmpty(),
                payAssistPayUrl = remoteData.payAssistPayUrl.orEmpty(),
                payAssistReturnUrlNo = remoteData.payAssistReturnUrlNo.orEmpty(),
                payAssistReturnUrlOk = remoteData.payAssistReturnUrlOk.orEmpty(),
                payMerchantId = remoteData.payMerchantId.orEmpty(),
                payOrderId = remoteData.payOrderId.orEmpty(),
            )
        }
    }
}
