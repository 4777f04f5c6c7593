/*
 * Converts a Payload to and from a JSON object keyed text, code, to, checkout and checkout_url,
 * using adapters fetched from the given Moshi once at construction. fromJson clears one mask bit
 * per key seen, then calls the primary constructor if all five arrived, or a cached reflective
 * constructor that fills in defaults for the rest. toJson writes the five keys back in a fixed
 * order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "code",
        "to",
        "checkout",
        "checkout_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> =
        moshi.adapter(
            Checkout::class.java, emptySet(),
            "checkout"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "checkoutUrl"
    )

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payload").append(')')
    }

    /**
     * Set lazily by the first read that lacks a key; concurrent first reads may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Payload>? = null

    override fun fromJson(reader: JsonReader): Payload {
        var text: String? = null
        var code: String? = null
        var to: String? = null
        var checkout: Checkout? = null
        var checkoutUrl: String? = null
        // All bits start set and branch n clears bit n, so after the loop a set low bit marks a
        // key that never appeared. An explicit JSON null for checkout still clears its bit and
        // yields null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required string throws the exception built by
                    // unexpectedNull; a repeated key overwrites the earlier value.
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "text",
                        "text", reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code", reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    to = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "to",
                        "to", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    checkout = nullableCheckoutAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    checkoutUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the start value with bits 0 to 4 cleared, meaning every key was seen, so
        // the casts below hold.
        return if (mask == 0xffffffe0.toInt()) {
            Payload(
                text = text as String,
                code = code as String,
                to = to as String,
                checkout = checkout,
                checkoutUrl = checkoutUrl
            )
        } else {
            // Example: an object with only text, code and to leaves mask 0xfffffff8 with bits 3
            // and 4 set, so the Kotlin default-argument constructor, given the mask and a marker,
            // supplies defaults for checkout and checkoutUrl.
            val localConstructor: Constructor<Payload> = this.constructorRef ?: Payload::class
                .java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Checkout::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            localConstructor.newInstance(text, code, to, checkout, checkoutUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether checkout and checkout_url appear when null depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("checkout")
        nullableCheckoutAdapter.toJson(writer, value_.checkout)
        writer.name("checkout_url")
        nullableStringAdapter.toJson(writer, value_.checkoutUrl)
        writer.endObject()
    }
}
