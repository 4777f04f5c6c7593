/*
 * Reads and writes AccountLoginResponse as a JSON object with jwt and session-id string fields.
 * fromJson walks the object key by key, keeping each known value in a local and skipping the rest.
 * It builds the response only once the object is closed. toJson writes both fields in a fixed
 * order.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLoginResponse>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is jwt, 1 is session-id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jwt", "session-id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jwt")

    override fun fromJson(reader: JsonReader): AccountLoginResponse {
        var jwt: String? = null
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites the earlier value; an explicit null fails at
                // once, while an absent key fails only after endObject.
                0 -> jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
                1 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "session-id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountLoginResponse(
            jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session-id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountLoginResponse?) {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value_.jwt)
        writer.name("session-id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AccountLoginResponse").append(')')
    }
}
