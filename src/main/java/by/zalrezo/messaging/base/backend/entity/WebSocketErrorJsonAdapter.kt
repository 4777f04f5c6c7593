/*
 * Converts WebSocketError to and from JSON. fromJson reads the code key if present, skips all
 * others, and records in mask0 whether code was seen. If it was, the plain constructor is used;
 * otherwise a constructor looked up by reflection and cached in constructorRef applies the
 * default.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebSocketErrorJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<WebSocketError>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WebSocketError").append(')') }

    override fun fromJson(reader: JsonReader): WebSocketError {
        var code: String? = null
        // Bit 0 is cleared whenever code is read, including when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves mask0 at -1, so the reflective path runs and code takes its
        // default null. {"code":null} clears bit 0 and reaches the same value through the direct
        // call.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults were read, invoke the constructor directly.
            return WebSocketError(
                code
            )
        }
        // Some defaults are missing, use the synthetic default-arguments constructor.
        val localConstructor: Constructor<WebSocketError> = this.constructorRef ?:
                WebSocketError::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the lookup above,
        // and the mask tells the constructor which default to apply.
        return localConstructor.newInstance(
            code,
            mask0,
            null)
    }

    /**
     * A null value throws; a non-null one is written as an object with the single code key.
     */
    override fun toJson(writer: JsonWriter, value_: WebSocketError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
