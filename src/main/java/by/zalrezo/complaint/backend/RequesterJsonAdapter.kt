/*
 * Converts a Requester to and from a JSON object with string fields email and name. Reading fills
 * each field by the index that selectName returns, skips unknown names, and fails on an explicit
 * null or a missing field. Writing rejects a null Requester and emits email, then name.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequesterJsonAdapter(moshi: Moshi) : JsonAdapter<Requester>() {
    /**
     * Indices 0 and 1 match email and name; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "name")

    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): Requester {
        var email: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once, and duplicate keys keep the last
                // value.
                0 -> email = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("email", "email", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // email is checked before name, so when both are absent the error names email.
        return Requester(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Requester?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length: 21 for the prefix, 9 for Requester, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Requester").append(')')
    }
}
