/*
 * Converts Phone to and from a JSON object by hand. fromJson walks the object's keys, keeps the
 * "phone" value, skips any other key, then builds Phone; toJson writes that single key back.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    private val options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): Phone {
        reader.beginObject()

        var phone: String? = null
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown key; if "phone"
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key fails here, after the whole object is consumed, while an explicit null
        // fails earlier inside the loop.
        return Phone(phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Phone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // 27 is the exact length of "GeneratedJsonAdapter(Phone)".
        return StringBuilder(27).apply {
            append("GeneratedJsonAdapter(")
            append("Phone")
            append(')')
        }.toString()
    }
}
