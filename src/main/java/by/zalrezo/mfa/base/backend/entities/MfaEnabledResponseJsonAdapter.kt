/*
 * Parses and writes MfaEnabledResponse as a JSON object whose only used key is enabled. The
 * boolean goes through a Moshi adapter fetched once at construction. Parsing ignores other keys
 * and throws if enabled is null or missing. Writing throws on a null value unless the adapter is
 * wrapped with nullSafe.
 */
package by.zalrezo.mfa.base.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaEnabledResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MfaEnabledResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): MfaEnabledResponse {
        reader.beginObject()
        var isEnabled: Boolean? = null
        while (reader.hasNext()) {
            // Keys are matched against options: enabled gives 0, and anything else gives -1 and is
            // skipped along with its value, so {"enabled":true,"extra":1} yields true.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                        "enabled", reader)
                }
            }
        }
        reader.endObject()
        // If parsing reaches the end with isEnabled still null, as for {}, it throws a
        // missing-property error.
        return MfaEnabledResponse(
                isEnabled = isEnabled ?: throw
                        Util.missingProperty("isEnabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MfaEnabledResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the built string's length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("MfaEnabledResponse")
            .append(')')
            .toString()
}
