/*
 * Converts SelectedGateway to and from a JSON object with the keys payment_gateway_id, provider
 * and type, all read and written through one shared nullable String adapter. fromJson records in a
 * bit mask which keys appeared. It then builds the object with the plain constructor when all
 * three did, and otherwise with a defaults constructor found by reflection and cached. toJson
 * writes the three keys in a fixed order and rejects a null value.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SelectedGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedGateway>() {
    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 of the class
     * name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SelectedGateway").append(')')
    }

    /**
     * selectName returns a matched key's position in this list (0 to 2), which the when branches
     * in fromJson are keyed to, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_gateway_id", "provider",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentGatewayId")

    @Volatile
    private var constructorRef: Constructor<SelectedGateway>? = null

    @Suppress("UncheckedCast")
    override fun fromJson(reader: JsonReader): SelectedGateway {
        var paymentGatewayId: String? = null
        var provider: String? = null
        var type: String? = null
        // All bits start set, and each key found clears its own bit, so a bit still set means the
        // key was absent and its default should apply. A JSON null still clears the bit, and a
        // repeated key just overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    paymentGatewayId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so it matches only when all three keys
        // were read. With only provider present, mask ends as 0xfffffffd and the reflective branch
        // runs.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SelectedGateway(
                paymentGatewayId = paymentGatewayId,
                provider = provider,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SelectedGateway> = this.constructorRef ?:
                    SelectedGateway::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Caching skips the reflective lookup on later calls. Threads racing here
                        // would each look up the same constructor, and the volatile field makes a
                        // stored reference visible to other threads.
                        this.constructorRef = it
                    }
            // Arguments follow the looked-up parameter list: the three values, then the mask
            // telling which take their defaults, then null for the marker parameter.
            localConstructor.newInstance(
                paymentGatewayId,
                provider,
                type,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelectedGateway?) {
        if (value_ == null) {
            // Null is rejected here rather than written; wrapping this adapter with nullSafe() is
            // what allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_gateway_id")
        nullableStringAdapter.toJson(writer, value_.paymentGatewayId)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
