/*
 * Converts ActivationResponse to and from a JSON object whose only known key is activation_token.
 * fromJson scans every key, keeping the token and discarding unknown ones, and constructs the
 * result after endObject. toJson writes the single field back under the same key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActivationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("activation_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): ActivationResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Selection index 0 is activation_token; an explicit null here throws at once
                // instead of waiting for the missing-key check after the loop.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "activation_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivationResponse(
            token = token ?: throw Util.missingProperty("token", "activation_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activation_token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActivationResponse").append(')')
    }
}
