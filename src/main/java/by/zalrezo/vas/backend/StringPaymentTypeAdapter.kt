/*
 * Maps between JSON strings and PaymentType for values marked @StringPaymentType.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import by.zalrezo.vasapi.model.PaymentType

import timber.log.Timber

class StringPaymentTypeAdapter {

    @StringPaymentType
    @FromJson
    fun fromJson(value: String): PaymentType? {
        return try {
            val typeString = value.uppercase()

            PaymentType.valueOf(typeString)
        } catch (e: Exception) {
            Timber.e(e, "Could not parse ($value) payment type")

            null
        }
    }

    @ToJson
    fun toJson(@StringPaymentType value: PaymentType?): String {
        // Lowercases the constant name, the inverse of the uppercase lookup in fromJson.
        return value.toString().lowercase()
    }
}
