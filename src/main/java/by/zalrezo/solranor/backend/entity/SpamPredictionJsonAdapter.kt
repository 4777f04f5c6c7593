/*
 * Converts SpamPrediction to and from a JSON object with a single is_spam boolean, using a
 * primitive Boolean adapter from the supplied Moshi. fromJson skips unknown keys and throws when
 * is_spam is null or absent. toJson rejects a null value and writes the one key.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SpamPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<SpamPrediction>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SpamPrediction").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("is_spam")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSpam")

    override fun fromJson(reader: JsonReader): SpamPrediction {
        var isSpam: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for is_spam fails here at once with a JsonDataException naming
                    // both the property and the key. If the key repeats, the last value wins.
                    isSpam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSpam",
                            "is_spam", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpamPrediction(
            isSpam = isSpam ?: throw Util.missingProperty("isSpam", "is_spam", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpamPrediction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_spam")
        booleanAdapter.toJson(writer, value_.isSpam)
        writer.endObject()
    }
}
