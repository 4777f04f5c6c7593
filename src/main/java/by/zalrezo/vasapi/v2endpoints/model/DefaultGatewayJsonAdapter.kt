/*
 * Reads and writes DefaultGateway, whose two optional strings may be absent from the JSON. A bit
 * mask records which keys were seen. When both keys are present, the primary constructor is used.
 * Otherwise the Kotlin defaults constructor is found by reflection and cached.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DefaultGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultGateway>() {
    @Volatile
    private var constructorRef: Constructor<DefaultGateway>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("price", "label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): DefaultGateway {
        var price: String? = null
        var label: String? = null
        // Bits still set mark properties absent from the JSON, left to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present rather than defaulted.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both keys were present. With only "price"
        // present, the mask is -3, and the defaults path runs.
        if (mask0 == -4) {
            return DefaultGateway(
                price = price,
                label = label
            )
        }
        // This is the constructor Kotlin generates for default arguments, taking the two strings,
        // an int mask of the parameters to default and a marker. The marker is passed as null.
        val localConstructor: Constructor<DefaultGateway> = this.constructorRef
            ?: DefaultGateway::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(price, label, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DefaultGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        // Both names are always written. Whether a pair with a null value appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DefaultGateway").append(')')
    }
}
