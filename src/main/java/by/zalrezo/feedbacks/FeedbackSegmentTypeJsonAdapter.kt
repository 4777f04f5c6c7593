/*
 * Moshi adapter that converts FeedbackSegmentType to and from its string value; FeedbacksApi
 * registers this copy in its Moshi builder.
 */
package by.zalrezo.feedbacks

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
        // Peek first so a JSON null is consumed through nextNull, because nextString would throw
        // on a null token.
        if (reader.peek() != JsonReader.Token.NULL) {
            val value = reader.nextString()
            // Linear scan over every enum entry, and the first entry whose value matches wins.
            return FeedbackSegmentType.values().firstOrNull {
                it.value == value
            }
        }
        return reader.nextNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FeedbackSegmentType?) {
        // A null enum writes JSON null.
        writer.value(value?.value)
    }
}
