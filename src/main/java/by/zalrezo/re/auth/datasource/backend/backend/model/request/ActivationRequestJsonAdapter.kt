/*
 * Converts ActivationRequest to and from a JSON object with a single "email" key, and hands the
 * string value itself to an adapter obtained from Moshi. fromJson walks every key in the object
 * and keeps only "email". It throws if that value is null or the key is absent. toJson writes just
 * that one key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
class ActivationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ActivationRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; for -1 both
            // the name and its value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        // A duplicate "email" key overwrites the earlier value, so only an absent key reaches this
        // throw.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return ActivationRequest(email)
    }

    override fun toJson(writer: JsonWriter, value_: ActivationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivationRequest)"
    }
}
