/*
 * Reads and writes PaidCabinetStatusResponse as an object with one required status key. Because
 * status has no default, fromJson needs no bitmask or reflective constructor. It keeps the last
 * status value it sees, skips other keys and throws through Util.missingProperty when the key
 * never appears. A JSON null status throws through Util.unexpectedNull instead.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PaidCabinetStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidCabinetStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PaidCabinetStatusResponse {
        reader.beginObject()
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // An object such as {"other":1} reaches this point with status still null and fails here.
        return PaidCabinetStatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaidCabinetStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 47 is 21 + 25 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaidCabinetStatusResponse").append(')')
    }
}
