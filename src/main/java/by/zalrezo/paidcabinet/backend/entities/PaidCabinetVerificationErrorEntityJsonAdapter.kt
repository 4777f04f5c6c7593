/*
 * Converts PaidCabinetVerificationErrorEntity to and from a JSON object with the single key
 * "code". fromJson tracks in a bit mask whether the key appeared. If it did, the plain constructor
 * is used. Otherwise a reflective call to Kotlin's defaults constructor, cached in constructorRef,
 * lets the class supply its empty-string default.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaidCabinetVerificationErrorEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaidCabinetVerificationErrorEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "errorCode")

    @Volatile
    private var constructorRef: Constructor<PaidCabinetVerificationErrorEntity>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("PaidCabinetVerificationErrorEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PaidCabinetVerificationErrorEntity {
        var errorCode: String? = ""
        // Bit 0 set means errorCode still needs its default; the bit is cleared once "code" is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default.
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading "code" turns -1 into -2, written here as 0xfffffffe.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaidCabinetVerificationErrorEntity(
                errorCode!!,
            )
        } else {
            // Example: the input {} leaves the mask at -1, so the constructor ignores the
            // errorCode passed to it and substitutes the declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PaidCabinetVerificationErrorEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                errorCode,
                mask0, null
            )
        }
    }

    /**
     * Writes the code key even when it holds the empty default.
     */
    override fun toJson(writer: JsonWriter, value_: PaidCabinetVerificationErrorEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
