/*
 * Converts IsFollowerResponse to and from a JSON object holding one boolean, is_follower. fromJson
 * walks the object's names against a prebuilt options table and skips any other name along with
 * its value. After the closing brace it fails if the flag never appeared, and toJson writes the
 * flag back under the same key.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsFollowerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsFollowerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_follower")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFollower")

    override fun fromJson(reader: JsonReader): IsFollowerResponse {
        var isFollower: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails at once, and a repeated key lets the last value win.
                0 -> isFollower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFollower", "is_follower",
                    reader
                )
            }
        }
        reader.endObject()
        return IsFollowerResponse(
            isFollower = isFollower ?: throw Util.missingProperty("isFollower", "is_follower", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsFollowerResponse?) {
        // Wrapping the adapter with nullSafe() writes null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_follower")
        booleanAdapter.toJson(writer, value_.isFollower)
        writer.endObject()
    }

    /**
     * 40 is the exact built length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IsFollowerResponse").append(')')
    }
}
