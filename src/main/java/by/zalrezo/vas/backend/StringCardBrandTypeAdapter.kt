/*
 * Maps between JSON strings and CardBrand for values marked @StringCardBrand.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import by.zalrezo.vasapi.model.CardBrand

import timber.log.Timber

class StringCardBrandTypeAdapter {

    @StringCardBrand
    @FromJson
    fun fromJson(value: String?): CardBrand? {
        return try {
            // Null or empty input yields null without logging; this return exits the whole
            // function.
            if (value.isNullOrEmpty()) {
                return null
            }

            // Matching is case-insensitive this way: "abc" becomes "ABC", which must equal a
            // constant name exactly, or valueOf throws and null is returned after logging.
            val typeString = value.uppercase()

            CardBrand.valueOf(typeString)
        } catch (e: Exception) {
            Timber.e(e, "Could not parse ($value) payment type")

            null
        }
    }

    @ToJson
    fun toJson(@StringCardBrand value: CardBrand?): String {
        return value.toString().lowercase()
    }
}
