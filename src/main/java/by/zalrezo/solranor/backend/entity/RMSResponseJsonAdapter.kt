/*
 * Converts between a JSON object and RMSResponse. It reads only the path key and writes it back as
 * the object's single entry.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes RMSResponse using the single JSON key "path"; any other key is skipped on read.
 */
public class RMSResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RMSResponse>() {
    /**
     * 33 is the exact length of the text: 21 characters of prefix, 11 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RMSResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "path")

    override fun fromJson(reader: JsonReader): RMSResponse {
        var path: String? = null
        reader.beginObject()
        // Keys may come in any order. A repeated path overwrites the earlier one, and a missing
        // one leaves path null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> path = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RMSResponse(
            path = path
        )
    }

    override fun toJson(writer: JsonWriter, value_: RMSResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
