/*
 * Reads and writes Http as a JSON object with the keys code and message. Each key found clears a
 * bit in a mask. When both keys were seen the plain constructor is called; otherwise a
 * reflectively found constructor that takes the mask is cached and used, so missing parameters get
 * their defaults.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class HttpJsonAdapter(moshi: Moshi) : JsonAdapter<Http>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Http>? = null

    override fun fromJson(reader: JsonReader): Http {
        var code: Int? = null
        var message: String? = null
        // Bit 0x1 tracks code and bit 0x2 tracks message, so a body holding only code ends at
        // 0xFFFFFFFE.
        var mask: Int = 0xFFFFFFFF.toInt()

        with(reader) {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null is accepted and still counts as present, so it
                        // clears the bit.
                        code = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        message = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                }
            }
            endObject()
        }

        // 0xFFFFFFFC means both keys appeared. If either is missing, the masked constructor
        // applies the null default declared in Http.
        return if (mask == 0xFFFFFFFC.toInt())
            Http(
                code = code,
                message = message
            )
        else {
            (constructorRef ?: Http::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(code, message, mask, null)
        }
    }

    override fun toString(): String =
        buildString(26) { append("GeneratedJsonAdapter(").append("Http").append(')') }

    override fun toJson(writer: JsonWriter, value_: Http?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("code")
            // Both keys are always named; whether null values appear in the output depends on the
            // writer's serializeNulls setting.
            nullableIntAdapter.toJson(writer, value_.code)
            name("message")
            nullableStringAdapter.toJson(writer, value_.message)
            endObject()
        }
    }
}
