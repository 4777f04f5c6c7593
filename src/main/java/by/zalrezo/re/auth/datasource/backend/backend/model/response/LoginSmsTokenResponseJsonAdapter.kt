/*
 * Converts LoginSmsTokenResponse to and from a JSON object carrying code_token. fromJson keeps the
 * last code_token seen, skips other keys and builds the object after endObject. toJson writes the
 * token back under that key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginSmsTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginSmsTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codeToken")

    override fun fromJson(reader: JsonReader): LoginSmsTokenResponse {
        // Stays null until code_token is read, which is how the missing-key check after the loop
        // detects absence.
        var codeToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for code_token throws here, naming both the Kotlin property and the
                // JSON key.
                0 -> codeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeToken", "code_token",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginSmsTokenResponse(
            codeToken = codeToken ?: throw Util.missingProperty("codeToken", "code_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginSmsTokenResponse?) {
        if (value_ == null) {
            // Writing a null value is refused; wrap the adapter with nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code_token")
        stringAdapter.toJson(writer, value_.codeToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LoginSmsTokenResponse").append(')')
    }
}
