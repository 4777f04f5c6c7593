/*
 * Converts Brand to and from a JSON object keyed value, labels, category and models. The
 * constructor fetches one field adapter per key from the given Moshi instance, and both directions
 * hand each value to them, so the models list is read and written by whatever Model adapter that
 * instance provides. Writing always emits all four keys in this order.
 */
package by.zalrezo.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Brand>() {
    /**
     * The order here fixes the indices selectName returns: value is 0, labels 1, category 2 and
     * models 3, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "labels", "category", "models")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "category")

    private val nullableListOfModelAdapter: JsonAdapter<List<Model>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Model::class.java), emptySet(), "models")

    override fun fromJson(reader: JsonReader): Brand {
        reader.beginObject()

        var value: String? = null
        var label: LocalizedValue? = null
        var category: Long? = null
        var models: List<Model>? = null

        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableLocalizedValueAdapter.fromJson(reader)
                2 -> category = nullableLongAdapter.fromJson(reader)
                3 -> models = nullableListOfModelAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Keys absent from the object leave their property null.
        return Brand(value, label, category, models)
    }

    override fun toJson(writer: JsonWriter, value_: Brand?) {
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_!!.value)

        writer.name("labels")
        nullableLocalizedValueAdapter.toJson(writer, value_.label)

        writer.name("category")
        nullableLongAdapter.toJson(writer, value_.category)

        writer.name("models")
        nullableListOfModelAdapter.toJson(writer, value_.models)

        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Brand): 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brand").append(')')
    }
}
