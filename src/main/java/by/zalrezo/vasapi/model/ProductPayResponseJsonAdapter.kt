/*
 * Converts ProductPayResponse to and from JSON in one streaming pass. Each known key goes to a
 * per-type adapter from the Moshi instance, and unknown keys are skipped. Because all six
 * properties have defaults, each key seen clears its bit in an int mask. That mask then chooses
 * between the plain constructor and the cached defaults constructor, and toJson writes the six
 * keys in fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductPayResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductPayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "http", "message", "status", "payload",
        "order_id")

    /**
     * One adapter serves code, message, status and order_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableHttpAdapter: JsonAdapter<Http?> = moshi.adapter(Http::class.java, emptySet(), "http")

    private val nullablePayloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java, emptySet(),
        "payload")

    @Volatile
    private var constructorRef: Constructor<ProductPayResponse>? = null

    override fun fromJson(reader: JsonReader): ProductPayResponse {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var result = -1
        // Each local keeps null when its key is absent; the mask, not the local, records whether
        // the key appeared.
        var code: String? = null
        var http: Http? = null
        var message: String? = null
        var status: String? = null
        var payload: Payload? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Bit i matches the i-th constructor parameter, so an explicit JSON null still
                    // clears the bit and overrides the default.
                    result = result and (1 shl 0).inv()
                }
                1 -> {
                    http = nullableHttpAdapter.fromJson(reader)
                    result = result and (1 shl 1).inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    result = result and (1 shl 2).inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    result = result and (1 shl 3).inv()
                }
                4 -> {
                    payload = nullablePayloadAdapter.fromJson(reader)
                    result = result and (1 shl 4).inv()
                }
                5 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    result = result and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val bitfield0 = result
        // -64 is -1 with bits 0 to 5 cleared (1 + 2 + 4 + 8 + 16 + 32 = 63), so only a response
        // carrying all six keys takes the plain constructor.
        return if (bitfield0 == -64) {
            ProductPayResponse(
                code = code,
                http = http,
                message = message,
                status = status,
                payload = payload,
                orderId = orderId
            )
        } else {
            // For example, JSON with only code and status clears bits 0 and 3 of -1, giving -10;
            // bits 1, 2, 4 and 5 stay set, so http, message, payload and order_id take their
            // defaults.
            val localConstructor: Constructor<ProductPayResponse> = this.constructorRef ?:
                ProductPayResponse::class.java.getDeclaredConstructor(String::class.java, Http::class.java,
                     String::class.java, String::class.java, Payload::class.java,
                     String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that only sets the synthetic
            // constructor's signature apart.
            localConstructor.newInstance(
                code,
                http,
                message,
                status,
                payload,
                orderId,
                bitfield0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; callers needing nullable output must wrap
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductPayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("http")
        nullableHttpAdapter.toJson(writer, value.http)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value.payload)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: 21 prefix characters, 18 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductPayResponse").append(')')
        }
}
