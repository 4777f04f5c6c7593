/*
 * Moshi adapter that maps account types to and from JSON strings and tolerates unrecognised
 * values.
 */
package by.zalrezo.promo.moshi

import by.zalrezo.promo.backend.entities.MenuPromo

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PromoAccountTypeAdapter {

    @ToJson
    fun toJson(type: MenuPromo.AccountType): String {
        return type.toString()
    }

    @FromJson
    fun fromJson(type: String): MenuPromo.AccountType {
        // The input is uppercased before lookup, and any unmatched value falls back to UNKNOWN
        // instead of failing the parse.
        return try {
            MenuPromo.AccountType.valueOf(
                type.uppercase()
            )
        } catch (e: Exception) {
            MenuPromo.AccountType.UNKNOWN
        }
    }
}
