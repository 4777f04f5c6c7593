package by.zalrezo.vas.backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import payment.PaymentType

import rm0.a_2

class StringPaymentTypeAdapter {

    @StringPaymentType
    @FromJson
    fun fromJson(value: String): PaymentType? {
        return try {
            val typeString = value.uppercase()

            PaymentType.valueOf(typeString)
        } catch (e: Exception) {
            a_2.a.f(e, "Could not parse ($value) payment type")

            null
        }
    }

    @ToJson
    fun toJson(@StringPaymentType value: PaymentType?): String {
        return value.toString().lowercase()
    }
}
