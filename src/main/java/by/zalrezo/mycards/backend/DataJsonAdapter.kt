/*
 * Converts Data to and from a JSON object with the keys text, code, to, checkout and checkout_url,
 * passing each value to an adapter obtained from the Moshi instance given at construction. Reading
 * fills local variables and records in a bit mask which keys appeared. If all five appeared, the
 * primary constructor is called directly; otherwise a defaults constructor is found by reflection,
 * cached in constructorRef and given the mask. Writing emits the same five keys in a fixed order.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Data].
 */
public class DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "code",
            "to",
            "checkout",
            "checkout_url")

    /**
     * Shared by text, code and to; all three reject a JSON null through Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> =
            moshi.adapter(Checkout::class.java, emptySet(), "checkout")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "checkoutUrl")

    /**
     * Looked up on first use when a key is missing; concurrent first calls may each do the lookup,
     * and any of the results is stored.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    public override fun fromJson(reader: JsonReader): Data {
        var text: String? = null
        var code: String? = null
        var to: String? = null
        var checkout: Checkout? = null
        var checkoutUrl: String? = null
        // One bit per property; a cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so it is passed on as null
                    // rather than replaced by a default.
                    checkout = nullableCheckoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    checkoutUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -32, which is all bits set except the low five, means every key was seen. For
        // example, reading only text and code leaves -1 and ~1 and ~2 = -4, so the defaults path
        // runs with bits 0x4, 0x8 and 0x10 still set.
        if (mask0 == -32) {
            // All properties were present.
            return Data(
                    text = text as String,
                    code = code as String,
                    to = to as String,
                    checkout = checkout,
                    checkoutUrl = checkoutUrl
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Data> = this.constructorRef
                    ?: Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Checkout::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // By Kotlin's defaults-constructor convention, each set bit in mask0 makes the
            // matching argument take its declared default; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(text, code, to, checkout, checkoutUrl, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Data).
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
