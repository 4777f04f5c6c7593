/*
 * Converts CardTokenizationResponse to and from JSON by hand-reading keys, with nested Http and
 * Data objects handled by adapters obtained from the supplied Moshi instance. fromJson records in
 * a bit mask which keys were present. It uses the plain constructor when all keys are present, and
 * otherwise a reflectively found defaults constructor that fills the absent ones. The one string
 * adapter is shared by all four string fields. toJson always emits the six keys in a fixed order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardTokenizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardTokenizationResponse>() {
    /**
     * The key order here fixes the indices that selectName returns, so it must stay aligned with
     * the 0 to 5 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "http",
        "message", "status", "data", "order_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableHttpAdapter: JsonAdapter<Http?> = moshi.adapter(Http::class.java,
            emptySet(), "http")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java,
            emptySet(), "data")

    /**
     * Lazily cached reflective lookup; concurrent first calls may each resolve it, and the later
     * write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<CardTokenizationResponse>? = null

    override fun fromJson(reader: JsonReader): CardTokenizationResponse {
        var code: String? = null
        var http: Http? = null
        var message: String? = null
        var status: String? = null
        var data: Data? = null
        var orderId: String? = null
        // Starts with all bits set; each key found clears its own bit (code 0x1 through order_id
        // 0x20), and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    http = nullableHttpAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are consumed name and value so the loop can continue past them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -1 with the low six bits cleared, meaning all six keys appeared, even if some
        // held an explicit null.
        if (mask == 0xffffffc0.toInt()) {
            return CardTokenizationResponse(
                    code = code,
                    http = http,
                    message = message,
                    status = status,
                    data = data,
                    orderId = orderId)
        } else {
            // Example: only "code" and "status" present gives mask -1 and ~0x1 and ~0x8 =
            // 0xfffffff6, so http, message, data and order_id take their null defaults.
            val localConstructorRef = this.constructorRef
            val constructorToUse : Constructor<CardTokenizationResponse>
            if (localConstructorRef == null) {
                // Parameter types must match the defaults constructor exactly: the six properties,
                // the int mask, then the marker type.
                constructorToUse =
                    CardTokenizationResponse::class.java.getDeclaredConstructor(
                        String::class.java, Http::class.java, String::class.java,
                    String::class.java, Data::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorToUse
            } else {
                constructorToUse = localConstructorRef
            }
           val TMP = arrayOfNulls<Any>(8)
            TMP[0] = code
            TMP[1] = http
            TMP[2] = message
            TMP[3] = status
            TMP[4] = data
            TMP[5] = orderId
            // The mask is boxed into the argument array, followed by null for the marker
            // parameter.
            TMP[6] = mask
            TMP[7] = null

            return constructorToUse.newInstance(
                *TMP)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardTokenizationResponse?) {
        // A null top-level value is rejected; callers that need nulls go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null-valued keys appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("http")
        nullableHttpAdapter.toJson(writer, value_.http)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CardTokenizationResponse").append(')')
    }
}
