/*
 * Reads and writes the verification error response, whose only JSON member "code" maps to
 * errorCode. fromJson walks the object once and records in a bitmask whether "code" appeared. A
 * present code goes through the normal constructor. An absent one goes through a reflected
 * constructor that takes defaults, cached in constructorRef. toJson always writes just the one
 * "code" member.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaidCabinetVerificationErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaidCabinetVerificationErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "errorCode"
    )

    // Synthetic constructor that applies default values, resolved lazily
    @Volatile
    private var constructorRef: Constructor<PaidCabinetVerificationErrorResponse>? = null

    override fun fromJson(reader: JsonReader): PaidCabinetVerificationErrorResponse {
        reader.beginObject()
        var errorCode: String? = null
        // Bit 0 is cleared once "code" has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "code" is rejected here instead of being passed on, because
                    // errorCode is later cast to a non-null String.
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorCode",
                        "code",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown members are consumed whole, name and value, so the loop stays in
                    // step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts as -1, and clearing bit 0 gives -2, so this holds exactly when "code"
        // was read.
        if (mask == -2) {
            return PaidCabinetVerificationErrorResponse(errorCode = errorCode as String)
        }
        // This is reached only when "code" was absent: errorCode is still null and mask is still
        // -1, and the marker constructor gets both so that the class's default is used. Concurrent
        // callers may each resolve the constructor, and the volatile field keeps whichever was
        // written last.
        val localConstructor = constructorRef ?: PaidCabinetVerificationErrorResponse::class.java
            .getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return localConstructor.newInstance(errorCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PaidCabinetVerificationErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 58) {
            append("GeneratedJsonAdapter(")
            append("PaidCabinetVerificationErrorResponse")
            append(')')
        }
    }
}
