/*
 * Reads and writes LegacyArea as a JSON object with four string keys: id, name, name_ru and
 * name_by. fromJson accepts the keys in any order and collects each into a nullable local as it
 * appears. After the object closes it checks all four and throws for the first one missing. toJson
 * emits the four keys in a fixed order through one string adapter.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegacyArea>() {
    /**
     * Each key's position here is the index selectName returns, and the branches 0 to 3 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_ru",
        "name_by")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    override fun fromJson(reader: JsonReader): LegacyArea {
        var id: String? = null
        var name: String? = null
        var nameRu: String? = null
        var nameBy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws immediately, while a key seen twice keeps
                // its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> nameRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRu",
                    "name_ru", reader)
                3 -> nameBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameBy",
                    "name_by", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in constructor argument order, so when both id and name are
        // absent the error names id.
        return LegacyArea(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
            nameBy = nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegacyArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_ru")
        stringAdapter.toJson(writer, value_.nameRu)
        writer.name("name_by")
        stringAdapter.toJson(writer, value_.nameBy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacyArea)"
}
