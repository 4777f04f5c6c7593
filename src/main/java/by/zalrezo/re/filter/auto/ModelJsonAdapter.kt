/*
 * Reads and writes Model as a JSON object with the keys "value" and "labels". Each field is handed
 * to a nullable adapter that is taken once from the Moshi instance when this adapter is built.
 * Unknown keys are skipped on read.
 */
package by.zalrezo.re.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Model>() {
    /**
     * Order matters: selectName returns 0 for "value" and 1 for "labels", which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "labels")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(kotlin.Long::class.javaObjectType, emptySet(), "value")
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "labels")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"Model"})"

    /**
     * A key that is absent leaves its field null, so {} yields Model(null, null).
     */
    override fun fromJson(reader: JsonReader): Model {
        var l: kotlin.Long? = null
        var value: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    l = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    value = nullableLocalizedValueAdapter.fromJson(reader)
                }
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the unknown key's value unread, which would
                    // desync the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Model(
            l,
            value
        )
    }

    override fun toJson(writer: JsonWriter, value: Model?) {
        // A null Model cannot be written here; callers needing null output must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        nullableLongAdapter.toJson(writer, value.value)
        writer.name("labels")
        nullableLocalizedValueAdapter.toJson(writer, value.labels)
        writer.endObject()
    }
}
