/*
 * Converts DeliveryPrices to and from a JSON object with belpost and evropochta keys. fromJson
 * collects both values in locals in one pass, and toJson writes them in the same order. Each
 * nested price goes through one shared nullable DeliveryPrice adapter obtained from Moshi.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryPricesJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPrices>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "belpost",
            "evropochta"
    )
    private val nullableDeliveryPriceAdapter: JsonAdapter<DeliveryPrice?> = moshi.adapter(DeliveryPrice::class.java, emptySet(), "belPost")

    override fun fromJson(reader: JsonReader): DeliveryPrices {
        reader.beginObject()
        // Missing keys or JSON null leave that service's price null; repeated keys keep the last
        // value.
        var belpost: DeliveryPrice? = null
        var evropochta: DeliveryPrice? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> belpost = nullableDeliveryPriceAdapter.fromJson(reader)
                1 -> evropochta = nullableDeliveryPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and then value, since selectName leaves the
                    // name unconsumed when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return DeliveryPrices(belpost, evropochta)
    }

    override fun toJson(writer: JsonWriter, value: DeliveryPrices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("belpost")
        nullableDeliveryPriceAdapter.toJson(writer, value.belPost)
        writer.name("evropochta")
        nullableDeliveryPriceAdapter.toJson(writer, value.euroPost)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 prefix characters, 14 for DeliveryPrices and 1 for the
        // parenthesis.
        return StringBuilder(36).run {
            append("GeneratedJsonAdapter(")
            append("DeliveryPrices")
            append(')')
            toString()
        }
    }

}
