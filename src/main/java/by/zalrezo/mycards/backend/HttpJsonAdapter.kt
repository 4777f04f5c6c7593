/*
 * Converts Http to and from a JSON object with the keys code and message. Both are nullable, so no
 * value is rejected for being null. fromJson records the keys it sees in a two-bit mask and calls
 * the constructor directly when both are present, or a cached defaults constructor when either is
 * missing. toJson writes both keys in the same order.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Http].
 */
public class HttpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Http>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message")

    /**
     * Uses the boxed Integer type so a JSON null maps to a null code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Http>? = null

    public override fun fromJson(reader: JsonReader): Http {
        var code: Int? = null
        var message: String? = null
        // One bit per property; a cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. A body with only message gives -1 and ~2 = -3,
        // which sends the value through the defaults constructor with bit 0x1 set for code.
        if (mask0 == -4) {
            // All properties were present.
            return Http(
                    code = code,
                    message = message
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Http> = this.constructorRef
                    ?: Http::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The set bits in mask0 tell the constructor which arguments to replace with defaults;
            // the final null fills the marker parameter.
            return localConstructor.newInstance(code, message, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Http?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 26 is the length of GeneratedJsonAdapter(Http).
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Http").append(')')
    }
}
