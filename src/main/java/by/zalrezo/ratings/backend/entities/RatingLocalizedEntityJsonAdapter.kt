/*
 * Converts RatingLocalizedEntity to and from JSON. fromJson reads an object field by field,
 * matching names through an options table, and builds the entity only after all three values have
 * been seen. toJson writes the same three values back in a fixed order. Value conversion is
 * delegated to int and string adapters taken from the supplied Moshi instance.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingLocalizedEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RatingLocalizedEntity>() {
    /**
     * selectName returns a name's position in this table, so positions 0, 1 and 2 must line up
     * with the id, ru and by branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("", "", "")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "")

     override fun fromJson(reader: JsonReader): RatingLocalizedEntity {
        var id: Int? = null
        var ru: String? = null
        var by: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws immediately instead of being stored.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("", "", reader)
                1 -> ru = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("", "", reader)
                2 -> by = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("", "", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the object are detected here, after endObject, and raise a
        // missing-property error.
        return RatingLocalizedEntity(
            id = id ?: throw Util.missingProperty("", "", reader),
            ru = ru ?: throw Util.missingProperty("", "", reader),
            by = by ?: throw Util.missingProperty("", "", reader)
        )
    }

     override fun toJson(writer: JsonWriter, value_: RatingLocalizedEntity?) {
        // A null value is rejected; writing nullable values requires wrapping this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("")
        intAdapter.toJson(writer, value_.id)
        writer.name("")
        stringAdapter.toJson(writer, value_.ru)
        writer.name("")
        stringAdapter.toJson(writer, value_.by)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RatingLocalizedEntity").append(')')
    }
}
