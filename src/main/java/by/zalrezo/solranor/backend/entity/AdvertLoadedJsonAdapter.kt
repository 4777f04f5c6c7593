/*
 * Reads and writes an AdvertLoaded as a JSON object with one key, "result", whose value is a
 * free-form string-keyed map handled by a Moshi map adapter. Keys other than "result" are skipped
 * on read. The map is required, and both an absent key and a JSON null are rejected, each with its
 * own exception. toJson rejects a null AdvertLoaded and writes exactly the one key.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertLoadedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertLoaded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): AdvertLoaded {
        var result: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null value fails here with unexpectedNull. The map's values may
                    // themselves be null, since the type is Map<String, Any?>.
                    result = mapOfStringNullableAnyAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with result still null only when "result" never appeared. In that case
        // it throws missingProperty instead.
        return AdvertLoaded(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertLoaded?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("result")
        mapOfStringNullableAnyAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertLoaded)"
}
