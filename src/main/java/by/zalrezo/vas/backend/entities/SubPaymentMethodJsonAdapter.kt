/*
 * Converts SubPaymentMethod to and from a JSON object with five string keys, all nullable. Reading
 * starts from all-null locals, fills each one as its key is matched, skips unknown keys, and
 * builds the model once the object closes. Writing emits all five keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<SubPaymentMethod>() {
    /**
     * Key order here fixes the indices matched in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "is_active", "active", "price", "price_text")

    /**
     * One nullable String adapter serves all five fields, so explicit JSON nulls are accepted and
     * stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SubPaymentMethod {
        var type: String? = null
        var isActive: String? = null
        var active: String? = null
        var price: String? = null
        var priceText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> isActive = this.nullableStringAdapter.fromJson(reader)
                2 -> active = this.nullableStringAdapter.fromJson(reader)
                3 -> price = this.nullableStringAdapter.fromJson(reader)
                4 -> priceText = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, and a repeated key keeps its last value.
        return SubPaymentMethod(
            type = type,
            isActive = isActive,
            active = active,
            price = price,
            priceText = priceText
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("is_active")
        this.nullableStringAdapter.toJson(writer, value_.isActive)
        writer.name("active")
        this.nullableStringAdapter.toJson(writer, value_.active)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("price_text")
        this.nullableStringAdapter.toJson(writer, value_.priceText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubPaymentMethod)"
    }
}
