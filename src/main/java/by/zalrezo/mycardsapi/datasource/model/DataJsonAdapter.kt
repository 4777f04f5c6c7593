/*
 * Converts between JSON objects and Data values with Moshi. fromJson reads the five known keys,
 * treats text, code and to as non-null, and tracks present keys in a bit mask. With all five
 * present it calls the public constructor. Otherwise it calls the cached synthetic defaults
 * constructor, so missing strings become "" and missing checkout fields become null. toJson writes
 * all five keys in order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
@Suppress("DEPRECATION", "nullability", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName",
    "unused", "ObjectLiteralToLambda", "UnnecessaryOptInAnnotation", "RedundantExplicitType", "MagicNumber",
    "RedundantSuppression")
public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "code", "to", "checkout",
            "checkout_url")

    /**
     * One non-null String adapter serves text, code and to; a separate nullable one serves
     * checkoutUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java, emptySet(),
            "checkout")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "checkoutUrl")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var text: String? = null
        var code: String? = null
        var to: String? = null
        var checkout: Checkout? = null
        var checkoutUrl: String? = null
        // Bit i set means parameter i takes its default; bits 0 to 4 map to text, code, to,
        // checkout and checkout_url.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An absent key leaves the default "" in place, but an explicit JSON null is
                    // rejected with the exception built by Util.unexpectedNull, naming the
                    // property and the reader's path.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    checkout = nullableCheckoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    checkoutUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means the low five bits are cleared, i.e. every key was read; only then are
        // text, code and to known non-null, which makes the casts below hold.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Data(
                    text = text as String,
                    code = code as String,
                    to = to as String,
                    checkout = checkout,
                    checkoutUrl = checkoutUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Checkout::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                    text,
                    code,
                    to,
                    checkout,
                    checkoutUrl,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Data is rejected here, so nullable values need nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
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
        // checkout is written through the Checkout adapter from Moshi; a null checkout or
        // checkoutUrl is handed to the writer as null, and its serializeNulls setting decides
        // whether the name appears.
        writer.name("checkout")
        nullableCheckoutAdapter.toJson(writer, value_.checkout)
        writer.name("checkout_url")
        nullableStringAdapter.toJson(writer, value_.checkoutUrl)
        writer.endObject()
    }
}
