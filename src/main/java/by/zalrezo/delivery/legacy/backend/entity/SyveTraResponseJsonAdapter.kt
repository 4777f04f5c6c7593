/*
 * Converts SyveTraResponse to and from a JSON object whose single key, user_data, is handed to the
 * UserData adapter obtained from Moshi. Other keys are skipped on read.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes SyveTraResponse; user_data is optional and nullable, so {} parses to a
 * null userData.
 */
class SyveTraResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyveTraResponse>() {
    private val options = JsonReader.Options.of("user_data")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> =
        moshi.adapter(UserData::class.java, emptySet(), "userData")

    override fun fromJson(reader: JsonReader): SyveTraResponse {
        reader.beginObject()
        var userData: UserData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a nested object both go through the nullable adapter, so
                // "user_data": null also yields null. If the key appears twice, the later value
                // replaces the earlier one.
                0b00000000 -> userData = nullableUserDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SyveTraResponse(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyveTraResponse?) {
        // A null SyveTraResponse is refused, while a null userData is handed to the nullable
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_data")
        nullableUserDataAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }

    /**
     * The name is 37 characters long, within the capacity hint of 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SyveTraResponse").append(')')
    }
}
