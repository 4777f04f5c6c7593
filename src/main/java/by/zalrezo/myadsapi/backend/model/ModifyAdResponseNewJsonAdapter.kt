/*
 * Reads any JSON object by skipping all of its members and returns a fresh ModifyAdResponseNew.
 * Writing produces an empty object, and a null value is rejected.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModifyAdResponseNewJsonAdapter(moshi: Moshi) : JsonAdapter<ModifyAdResponseNew>() {
    /**
     * With no names, selectName returns -1 for every key, so each member and any nested content
     * inside it is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): ModifyAdResponseNew {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModifyAdResponseNew()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModifyAdResponseNew?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 prefix, 19 name, 1 parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ModifyAdResponseNew").append(')')
        return sb.toString()
    }
}
