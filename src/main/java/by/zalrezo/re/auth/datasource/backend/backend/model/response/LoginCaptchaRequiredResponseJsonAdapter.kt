/*
 * Maps LoginCaptchaRequiredResponse to and from a JSON object with one boolean key, is_required.
 * fromJson reads keys in any order, ignores unknown ones and builds the result after the object
 * closes. toJson emits the flag under the same key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginCaptchaRequiredResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginCaptchaRequiredResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_required")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRequired")

    override fun fromJson(reader: JsonReader): LoginCaptchaRequiredResponse {
        // Kept nullable so an absent key can be told apart from a false value.
        var isRequired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRequired", "is_required", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no is_required key, such as {}, fails here rather than defaulting to
        // false.
        return LoginCaptchaRequiredResponse(
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "is_required", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginCaptchaRequiredResponse?) {
        // The adapter never writes JSON null; callers needing that must wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_required")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LoginCaptchaRequiredResponse").append(')')
    }
}
