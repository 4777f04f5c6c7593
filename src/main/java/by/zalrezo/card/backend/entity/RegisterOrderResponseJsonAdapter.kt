/*
 * Maps RegisterOrderResponse to and from a JSON object with one key, sign_timeout. fromJson scans
 * every key and reads sign_timeout through the primitive long delegate. It skips any other key and
 * throws if sign_timeout was never seen. toJson writes that single key back from the data class.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [RegisterOrderResponse].
 */
class RegisterOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterOrderResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sign_timeout")

    /**
     * This uses the primitive long type, so the JSON value must be an integral number that fits in
     * a Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "signTimeout")

    override fun fromJson(reader: JsonReader): RegisterOrderResponse {
        var signTimeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "signTimeout",
                    "sign_timeout",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With {"sign_timeout":30} the result has signTimeout 30, while {} makes missingProperty
        // throw.
        return RegisterOrderResponse(
            signTimeout = signTimeout ?: throw Util.missingProperty("signTimeout", "sign_timeout", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sign_timeout")
        longAdapter.toJson(writer, value_.signTimeout)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterOrderResponse)"
}
