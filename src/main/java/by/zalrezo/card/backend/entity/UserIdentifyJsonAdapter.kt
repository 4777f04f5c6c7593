/*
 * Reads and writes UserIdentify as a JSON object with one key, msi_url. Parsing goes key by key:
 * msi_url goes to the string delegate, and any other key is skipped along with its value. After
 * the closing brace, a missing value throws. Writing emits msi_url alone and refuses a null
 * UserIdentify.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [UserIdentify].
 */
class UserIdentifyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserIdentify>() {

    private val options: JsonReader.Options = JsonReader.Options.of("msi_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msiUrl")

    override fun fromJson(reader: JsonReader): UserIdentify {
        var msiUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for msi_url throws here, and the error names both the Kotlin
                // property and the JSON key.
                0 -> msiUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "msiUrl",
                    "msi_url",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserIdentify(
            msiUrl = msiUrl ?: throw Util.missingProperty("msiUrl", "msi_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserIdentify?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msi_url")
        stringAdapter.toJson(writer, value_.msiUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserIdentify)"
}
