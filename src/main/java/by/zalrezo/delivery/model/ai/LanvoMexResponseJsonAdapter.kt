/*
 * Moshi adapter for LanvoMexResponse. fromJson reads the single "user_data" key through the
 * UserData adapter obtained from Moshi and skips any other key, and toJson writes that key back. A
 * missing key and an explicit null both give a response whose userData is null.
 */
package by.zalrezo.delivery.model.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanvoMexResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanvoMexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_data")
    private val nullableUserDataAdapter: JsonAdapter<UserData?> =
        moshi.adapter(UserData::class.java, emptySet(), "userData")

    override fun fromJson(reader: JsonReader): LanvoMexResponse {
        var userData: UserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Passes the nested object to the UserData adapter. A JSON null here leaves
                // userData null.
                0 -> userData = nullableUserDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LanvoMexResponse(userData)
    }

    override fun toJson(writer: JsonWriter, value_: LanvoMexResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_data")
        nullableUserDataAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }

    override fun toString(): String {
        // The 38 is only a starting capacity for the builder. The result is
        // "GeneratedJsonAdapter(LanvoMexResponse)".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LanvoMexResponse").append(')') }
    }
}
