/*
 * Converts between a server price given as one whole number of subunits and a Price split into
 * units and two-digit subunits. The currency is fixed when the adapter is built.
 */
package by.zalrezo.re.core.moshi.adapters

import by.zalrezo.re.core.backend.entity.Price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PriceAdapter(private val moshi: Moshi, private val currency: Price.Currency) : JsonAdapter<Price>() {
    override fun fromJson(reader: JsonReader): Price? {
        // JSON null yields a null Price.
        val serverValue = moshi.adapter(Long::class.javaObjectType).fromJson(reader)
        return serverValue?.let {
            when (it) {
                0L -> Price(0, 0, currency)
                else -> {
                    // For example, 12345 splits into units 123 and subunits 45.
                    val subunits = it % 100
                    val units = it / 100
                    Price(units, subunits, currency)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        value?.run {
            if (units == 0L && subunits == 0L) {
                writer.value(0L)
            } else {
                // Units and zero-padded subunits are joined as digits, so units 123 and subunits 5
                // give 12305.
                writer.value(String.format("%d%02d", units, subunits).toLong())
            }
        }
    }
}
