package price.json

import by.zalrezo.searchapi.backend.entity.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceJsonAdapter(private val moshi: Moshi, private val currency: Price.Currency) :
    JsonAdapter<Price>() {
    override fun fromJson(reader: JsonReader): Price? {
        // A JSON null yields null rather than a Price; the number is handed to Price.create with
        // the currency fixed by this adapter.
        val price = moshi.adapter(Long::class.javaObjectType).fromJson(reader) ?: return null
        return Price.ofSubunits(price, currency)
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        // A null Price is written as JSON null: a field name needs a value after it.
        if (value == null) writer.nullValue()
        value?.let {
            // Zero is written as the single string "0" instead of formatting both parts.
            if (it.units == 0L && it.subunits == 0L) {
                writer.value("0")
            } else {
                // Units and two-digit subunits one after the other: the amount in subunits, as read
                val priceFormatted = String.format("%d%02d", it.units, it.subunits)
                writer.value(priceFormatted)
            }
        }
    }
}
