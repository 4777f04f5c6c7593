/*
 * Converts the Thumb entity to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against the options table and hands values to shared nullable String
 * and Boolean adapters. It builds the Thumb only after endObject, so any field may be null. toJson
 * mirrors this, writing the same four snake_case keys from the Thumb's properties.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ThumbJsonAdapter(moshi: Moshi) : JsonAdapter<Thumb>() {
    /**
     * The order of these strings fixes the indices that selectName returns: 0 for image_id through
     * 3 for yams_storage. Reordering them means reordering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "image_id",
        "media_storage",
        "path",
        "yams_storage"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageId")

    /**
     * The boxed Boolean type lets a JSON null become a Kotlin null instead of failing as a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isYams")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Thumb").append(')')
    }

    override fun fromJson(reader: JsonReader): Thumb {
        var imageId: String? = null
        var mediaStorage: String? = null
        var path: String? = null
        var isYams: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A missing key leaves its variable null, and a repeated key overwrites the
                // earlier value, so the last occurrence wins.
                0 -> imageId = this.nullableStringAdapter.fromJson(reader)
                1 -> mediaStorage = this.nullableStringAdapter.fromJson(reader)
                2 -> path = this.nullableStringAdapter.fromJson(reader)
                3 -> isYams = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and the value are skipped so the reader
                    // sits on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Thumb(
            imageId = imageId,
            mediaStorage = mediaStorage,
            path = path,
            isYams = isYams
        )
    }

    override fun toJson(writer: JsonWriter, value: Thumb?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written in a fixed order. A null field's name is kept or dropped
        // according to the writer's serializeNulls setting.
        writer.name("image_id")
        this.nullableStringAdapter.toJson(writer, value.imageId)
        writer.name("media_storage")
        this.nullableStringAdapter.toJson(writer, value.mediaStorage)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("yams_storage")
        this.nullableBooleanAdapter.toJson(writer, value.isYams)
        writer.endObject()
    }
}
