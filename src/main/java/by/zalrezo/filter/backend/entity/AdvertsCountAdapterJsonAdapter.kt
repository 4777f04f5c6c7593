/*
 * Converts AdvertsCountAdapter to and from JSON in Moshi's generated-adapter style. fromJson walks
 * the object's fields, keeps only "count" by matching against the prepared options and skips the
 * rest. toJson writes that single field back. Moshi's Long adapter handles the number in both
 * directions.
 */
package by.zalrezo.filter.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdvertsCountAdapterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertsCountAdapter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "count"
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdvertsCountAdapter").append(')')
    }

    override fun fromJson(reader: JsonReader): AdvertsCountAdapter {
        var count: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "count" and -1 for any other name, whose value is then
            // skipped. A repeated "count" overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once rather than leaving count unset.
                0 -> count = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
            }
        }
        reader.endObject()
        // If the "count" key never appeared this throws, so a returned object always has a count.
        return AdvertsCountAdapter(
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertsCountAdapter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
