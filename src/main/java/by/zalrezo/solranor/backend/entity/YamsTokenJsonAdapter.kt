/*
 * Reads and writes YamsToken as a JSON object with access_key_id, token and details keys. Both
 * strings go through one non-null String adapter and the details object through a Map<String, Any>
 * adapter. fromJson throws when either string is null or missing, accepts an absent details key
 * and skips unknown keys, while toJson writes all three keys.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class YamsTokenJsonAdapter(moshi: Moshi) : JsonAdapter<YamsToken>() {
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("YamsToken").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("access_key_id", "token",
            "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessKeyId")

    /**
     * The map type is built at runtime because Kotlin generics are erased. Nested values are read
     * by Moshi's general object adapter, so JSON numbers arrive as Double and nested objects as
     * maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "error")

    override fun fromJson(reader: JsonReader): YamsToken {
        var accessKeyId: String? = null
        var token: String? = null
        var error: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once with both the Kotlin name and the JSON key
                    // in the message, rather than waiting for the missing-property check.
                    accessKeyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessKeyId", "access_key_id", reader)
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                }
                2 -> {
                    // The JSON details key fills the property error, and both an absent and a null
                    // value leave it null.
                    error = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in order, so when both strings are missing the exception names
        // accessKeyId first.
        return YamsToken(
            accessKeyId = accessKeyId ?: throw Util.missingProperty("accessKeyId",
                    "access_key_id", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: YamsToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_key_id")
        stringAdapter.toJson(writer, value_.accessKeyId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("details")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
