/*
 * Reads and writes LanvoMexResponse as a JSON object with one optional "user_data" member,
 * skipping every other key. The nested object is handed to the UserData adapter looked up from
 * Moshi, so its parsing rules apply inside this one.
 */
package by.zalrezo.delivery.legacy.model.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LanvoMexResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanvoMexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_data")

    /**
     * Resolved through Moshi, so the nested object is parsed by UserDataJsonAdapter.
     */
    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java, emptySet(), "userData")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LanvoMexResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LanvoMexResponse {
        var userData: UserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing "user_data" leaves userData null, as does an explicit JSON null.
                0 -> userData = nullableUserDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LanvoMexResponse(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanvoMexResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_data")
        // A null userData is written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        nullableUserDataAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
