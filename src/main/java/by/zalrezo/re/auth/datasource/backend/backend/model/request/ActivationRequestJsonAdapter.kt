package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.adapter.c_2

/**
 * Moshi adapter for ActivationRequest; unknown keys are skipped and a missing or null "email"
 * fails parsing.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
class ActivationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ActivationRequest {
        var email: String? = null
        reader.o()
        while (reader.w()) {
            // Index -1 means the name is not in options, so both the name and its value are
            // skipped.
            when (reader.X(options)) {
                -1 -> {
                    reader.f0()
                    reader.g0()
                }
                // An explicit JSON null for "email" throws here rather than leaving the field
                // unset.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw c_2.w("email", "email", reader)
            }
        }
        reader.r()
        // Reached when the object had no "email" key at all.
        if (email == null) {
            throw c_2.o("email", "email", reader)
        }
        return ActivationRequest(email)
    }

    override fun toJson(writer: JsonWriter, value_: ActivationRequest?) {
        // Null values are rejected; callers needing null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.N("email")
        stringAdapter.toJson(writer, value_.email)
        writer.x()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivationRequest)"
    }
}
