/*
 * Moshi adapter for VerificationResponse. fromJson reads only the code_token key, skips every
 * other key, and records in a bit mask whether the token was seen. toJson writes the single field
 * back.
 */
package by.zalrezo.phoneverification.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code_token")

    /**
     * Caches the reflective constructor. Volatile makes a lookup by one thread visible to others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerificationResponse>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "codeToken")

    override fun fromJson(reader: JsonReader): VerificationResponse {
        var result: String? = null
        // All bits start set. Clearing bit 0 records that code_token was read, so a mask still at
        // -1 means its default must apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit JSON null for code_token throws rather than falling back to the
                    // default.
                    result = value ?: throw Util.unexpectedNull(
                        "codeToken",
                        "code_token", reader
                    )

                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, after reading the token the mask is 0xfffffffe and the plain constructor is
        // used. Otherwise the synthetic constructor applies the default.
        return if (mask == 0xfffffffe.toInt()) {
            VerificationResponse(result as String)
        } else {
            // Falls back to the synthetic constructor that applies the default values
            val obj = constructorRef ?: VerificationResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // result is null here, and the set bit 0 in the mask makes the constructor use the
            // default instead.
            obj.newInstance(result, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerificationResponse?) {
        // A null value throws, so nullable writes need nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code_token")
        stringAdapter.toJson(writer, value_.codeToken)

        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(")
        .append("VerificationResponse")
        .append(')')
        .toString()
}
