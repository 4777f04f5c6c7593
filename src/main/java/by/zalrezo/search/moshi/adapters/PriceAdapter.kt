/*
 * Converts a price between a JSON integer counted in subunits and a Price split into units and
 * two-digit subunits. The currency is fixed when PriceAdapterFactory creates the adapter.
 */
package by.zalrezo.search.moshi.adapters

import by.zalrezo.search.backend.entity.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PriceAdapter(
        private val moshi: Moshi,
        private val currency: Price.Currency
) : JsonAdapter<Price>() {
    override fun fromJson(reader: JsonReader): Price? {
        val value = moshi.adapter(Long::class.javaObjectType).fromJson(reader) ?: return null
        return when (value) {
            0L -> Price(0, 0, currency)
            else -> {
                // For 1250 this gives 12 units and 50 subunits; for -1250 both parts are negative,
                // -12 and -50.
                val subunits = value % 100
                val units = value / 100L
                Price(units, subunits, currency)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            return
        }
        if (value.units == 0L && value.subunits == 0L) {
            writer.value(0L)
            return
        }
        // Units and zero-padded subunits are joined as text, so 12 and 5 become "1205" and then
        // 1205. This reverses fromJson only while subunits stay between 0 and 99.
        writer.value(String.format("%d%02d", value.units, value.subunits).toLong())
    }
}
