/*
 * Converts CheckStatusResponse to and from a JSON object whose only required key is "status". The
 * AuthorizationStatus adapter resolved from Moshi does the value conversion. Extra keys are
 * skipped, and an absent or null status throws a JsonDataException.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val authorizationStatusAdapter: JsonAdapter<AuthorizationStatus> =
        moshi.adapter(AuthorizationStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CheckStatusResponse? {
        reader.beginObject()
        var status: AuthorizationStatus? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    continue
                }
                // If "status" repeats, the last occurrence wins, but each one must be non-null.
                status = authorizationStatusAdapter.fromJson(reader)
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The presence check runs only after endObject, so unknown keys that come after "status"
        // are still consumed.
        if (status != null) {
            return CheckStatusResponse(status)
        }
        throw Util.missingProperty("status", "status", reader)
    }

    override fun toJson(writer: JsonWriter, value: CheckStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        authorizationStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is 21 characters for "GeneratedJsonAdapter(", 19 for
        // "CheckStatusResponse" and 1 for ")".
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("CheckStatusResponse")
            .append(')')
            .toString()
    }
}
