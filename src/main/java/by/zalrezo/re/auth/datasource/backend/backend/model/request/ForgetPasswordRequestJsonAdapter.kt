/*
 * Decodes and encodes ForgetPasswordRequest as a one-key JSON object holding "email". The string
 * value goes through a Moshi-provided adapter. fromJson ignores other keys and throws on a null or
 * missing email. toJson writes only that key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class ForgetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgetPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "email", the only entry in options; every other key returns -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return ForgetPasswordRequest(email)
    }

    override fun toJson(writer: JsonWriter, value_: ForgetPasswordRequest?) {
        // This adapter cannot encode a null value itself. Writing JSON null requires wrapping the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ForgetPasswordRequest)"
    }
}
