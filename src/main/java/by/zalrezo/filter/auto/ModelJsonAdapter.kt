/*
 * Converts Model to and from a JSON object with the keys value and labels, using a nullable Long
 * adapter and a LocalizedValue adapter from the given Moshi instance. Reading loops over names
 * until the object ends, so key order in the input does not matter. Writing always emits value,
 * then labels.
 */
package by.zalrezo.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Model>() {
    /**
     * Index 0 is value and 1 is labels, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "labels")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "value")
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "labels")

    override fun fromJson(reader: JsonReader): Model {
        reader.beginObject()

        var value: Long? = null
        var labels: LocalizedValue? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableLongAdapter.fromJson(reader)
                1 -> labels = nullableLocalizedValueAdapter.fromJson(reader)
                -1 -> {
                    // Dropping an unknown key together with its entire value keeps the loop
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Model(value, labels)
    }

    override fun toJson(writer: JsonWriter, value_: Model?) {
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()

        writer.name("value")
        // The !! cannot fail, because requireNonNull above has already thrown for null.
        nullableLongAdapter.toJson(writer, value_!!.value)

        writer.name("labels")
        nullableLocalizedValueAdapter.toJson(writer, value_.labels)

        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Model").append(')')
    }
}
