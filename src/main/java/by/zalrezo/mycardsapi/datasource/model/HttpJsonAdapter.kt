/*
 * Converts between JSON objects and Http values with Moshi. fromJson reads "code" as a nullable
 * Int and "message" as a nullable String, skipping any other keys, and marks each key it sees in a
 * bit mask. With both keys present it calls the public constructor. Otherwise it calls the
 * synthetic defaults constructor, found once by reflection and cached, which fills absent
 * properties with their null defaults. toJson writes both keys.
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
public class HttpJsonAdapter(moshi: Moshi) : JsonAdapter<Http>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    @Volatile
    private var constructorRef: Constructor<Http>? = null

    /**
     * The capacity of 26 is the exact length of "GeneratedJsonAdapter(Http)": 21 + 4 + 1
     * characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Http").append(')')
    }

    override fun fromJson(reader: JsonReader): Http {
        var code: Int? = null
        var message: String? = null
        // Bit 0 stands for code and bit 1 for message; a set bit means that parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared; e.g. {"code":404} leaves 0xfffffffe, taking
        // the reflective path with message defaulting to null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Http(
                code = code,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Http> = this.constructorRef ?:
                Http::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so later decodes skip the reflective lookup;
                    // Int::class.javaObjectType matches the boxed type of the nullable code
                    // parameter.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                    code,
                    message,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Http is rejected here, so nullable values need nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Http?) {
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
}
