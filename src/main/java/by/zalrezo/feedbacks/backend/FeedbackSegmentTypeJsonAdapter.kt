/*
 * Same enum adapter as the one in by.zalrezo.feedbacks, placed in the backend package so that
 * FeedbackCommandApi.buildMoshi resolves it without an import.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

// Reads and writes FeedbackSegmentType by its string value; unknown values read as null.
class FeedbackSegmentTypeJsonAdapter : JsonAdapter<FeedbackSegmentType?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): FeedbackSegmentType? {
        // Check for null before reading, since nextString fails on a null token.
        if (reader.peek() != JsonReader.Token.NULL) {
            val value = reader.nextString()
            return FeedbackSegmentType.values().firstOrNull {
                it.value == value
            }
        }
        // Consumes the null token and returns null.
        return reader.nextNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FeedbackSegmentType?) {
        // A null enum writes JSON null.
        writer.value(value?.value)
    }
}
