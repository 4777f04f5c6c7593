/*
 * Converts JSON strings to CardBrand and back. Input is uppercased to match a constant name, and
 * output is the constant name lowercased.
 */
package by.zalrezo.vasapi.adapter

import by.zalrezo.vasapi.model.CardBrand
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class StringCardBrandTypeAdapter {

    @FromJson
    @StringCardBrand
    fun fromJson(value: String?): CardBrand? = try {
        // Null, empty and unknown names all give null: valueOf throws on an unknown name, and the
        // catch turns that into null.
        if (value.isNullOrEmpty()) null else CardBrand.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        null
    }

    @ToJson
    fun toJson(@StringCardBrand value: CardBrand?): String = value.toString().lowercase(Locale.ROOT)
}
