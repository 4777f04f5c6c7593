/*
 * Reads and writes AdSnapshot as a JSON object with one building_type key.
 * @JsonClass(generateAdapter = true) on AdSnapshot makes Moshi look up this class by its name and
 * build it with a Moshi instance.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdSnapshotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdSnapshot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("building_type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "buildingType",
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AdSnapshot").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSnapshot {
        var buildingType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than building_type gives -1 and is skipped. A missing key leaves
            // buildingType null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> buildingType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdSnapshot(
            buildingType = buildingType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdSnapshot?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even for a null buildingType; the writer's serializeNulls
        // setting decides whether a null pair reaches the output.
        writer.name("building_type")
        nullableIntAdapter.toJson(writer, value_.buildingType)
        writer.endObject()
    }
}
