/*
 * Converts AdPrice to and from a JSON object whose only recognised key is "amount", and hands that
 * value to a Price adapter that Moshi resolves with the BYN PriceCurrency qualifier. Reading walks
 * the object's names, keeps "amount" and skips everything else. Writing always emits the "amount"
 * key.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import by.zalrezo.search.backend.entity.Price
import by.zalrezo.search.moshi.annotations.PriceCurrency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdPriceJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<AdPrice>() {
    private val option: JsonReader.Options = JsonReader.Options.of("amount")

    /**
     * This is looked up with the same qualifier as the AdPrice field, so Moshi picks whichever
     * Price adapter is registered for that qualifier instead of an unqualified one.
     */
    private val moneyAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        setOf(PriceCurrency(currency = Price.Currency.BYN)),
        "priceByn",
        )

    override fun fromJson(reader: JsonReader): AdPrice {
        var priceByn: Price? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(option)) {
                // A missing key leaves priceByn null, and a repeated key keeps the last value
                // read.
                0 -> priceByn = moneyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AdPrice(priceByn = priceByn)
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdPrice?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        }

        writer.beginObject()
        writer.name("amount")
        moneyAdapter.toJson(writer, value.priceByn)
        writer.endObject()
    }

    override fun toString() = StringBuilder(29).run {
        append("GeneratedJsonAdapter(")
        append("AdPrice")
        append(')')
        toString()
    }
}
