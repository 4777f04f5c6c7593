/*
 * Reads and writes MFARequiredResponse as a JSON object using Moshi's streaming reader and writer.
 * fromJson walks the object's keys, matches each against a fixed option list, and decodes known
 * values through one shared nullable string adapter. Unknown keys are skipped. toJson writes both
 * keys every time.
 */
package by.zalrezo.re.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MFARequiredResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MFARequiredResponse>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for the phone key and 1 for the
     * token key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("verification_phone_number", "verification_code_token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): MFARequiredResponse {
        var phone: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a missing key leaves the field
                // null.
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their whole values, nested ones included, are consumed so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MFARequiredResponse(
            phone = phone,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFARequiredResponse?) {
        // Only a null object is rejected; null fields are written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verification_phone_number")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("verification_code_token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("MFARequiredResponse")
            append(')')
        }.toString()
    }
}
