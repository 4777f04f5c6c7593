/*
 * Converts ProductPayResponse to and from a JSON object keyed code, http, message, status, payload
 * and order_id. No key is required: fromJson reads keys in any order, clears one mask bit for each
 * key it sees and skips unknown keys. Only when all six keys were seen does it call the ordinary
 * constructor. Otherwise it passes the mask to the cached synthetic constructor, so the unseen
 * fields take their null defaults; toJson writes all six keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPayResponse>() {
    /**
     * Indexes run from 0 for code to 5 for order_id and drive both the when branches and mask bits
     * 0 to 5.
     */
    private val options = JsonReader.Options.of(
        "code", "http", "message", "status",
        "payload", "order_id"
    )

    /**
     * One adapter serves code, message, status and order_id, since all four are nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "code"
    )

    private val nullableHttpAdapter = moshi.adapter<Http?>(
        Http::class.java,
        emptySet(), "http"
    )

    private val nullablePayloadAdapter = moshi.adapter<Payload?>(
        Payload::class.java, emptySet(),
        "payload"
    )

    @Volatile
    private var constructorRef: Constructor<ProductPayResponse>? = null

    override fun fromJson(reader: JsonReader): ProductPayResponse {
        var code: String? = null
        var http: Http? = null
        var message: String? = null
        var status: String? = null
        var payload: Payload? = null
        var orderId: String? = null
        // Every bit starts set, and bit n is cleared when the key at option index n is read, even
        // if its value is null.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt() // drops code bit
                }
                1 -> {
                    http = nullableHttpAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt() // drops http bit
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt() // drops message bit
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt() // drops status bit
                }
                4 -> {
                    payload = nullablePayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // drops payload bit
                }
                5 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt() // drops order_id bit
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with bits 0 to 5 cleared. Example: a body holding only code and status
        // leaves 0xfffffff6, so bits 1, 2, 4 and 5 stay set and those fields get defaults. An
        // empty object leaves -1, so every field gets its default.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPayResponse(
                code = code,
                http = http,
                message = message,
                status = status,
                payload = payload,
                orderId = orderId
            )
        }

        // The parameter types follow the property order, then the Int mask and the marker of
        // Kotlin's default-argument constructor.
        var constructorRef = this.constructorRef
                ?: ProductPayResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Http::class.java,
                    String::class.java,
                    String::class.java,
                    Payload::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                        .also { this.constructorRef = it }

        // Unlike the ProductPayBody adapter, this one has no missing-property check, so any subset
        // of keys is accepted.
        return constructorRef.newInstance(
            code,
            http,
            message,
            status,
            payload,
            orderId,
            mask0,
            null
        )
    }

    /**
     * Null fields are still named, and the writer's serializeNulls setting decides whether they
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: ProductPayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("http")
        nullableHttpAdapter.toJson(writer, value_.http)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value_.payload)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length of GeneratedJsonAdapter(ProductPayResponse).
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductPayResponse").append(')')
        }
    }
}
