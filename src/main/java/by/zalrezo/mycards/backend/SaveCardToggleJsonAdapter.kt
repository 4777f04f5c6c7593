/*
 * Reads and writes the SaveCardToggle JSON object with Moshi, mapping customer_contract and
 * display to two nullable Boolean properties. fromJson clears one mask bit per key it meets. If
 * both keys appeared it calls the primary constructor; otherwise it calls the cached defaults
 * constructor with the mask, so absent keys take the class's defaults. toJson always emits both
 * keys in a fixed order.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class SaveCardToggleJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCardToggle>() {
    /**
     * selectName returns the index of a key in this list, so the branches 0 and 1 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_contract",
            "display")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "customerContract")

    /**
     * The reflective defaults constructor is looked up on first need and cached here; if two
     * threads miss at once, both do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveCardToggle>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SaveCardToggle").append(')') }

    override fun fromJson(reader: JsonReader): SaveCardToggle {
        var customerContract: Boolean? = null
        var display: Boolean? = null
        // All bits start set, meaning use the default; seeing customer_contract clears bit 0 (-1
        // becomes 0xfffffffe), seeing display clears bit 1. A key given as JSON null still clears
        // its bit, so null is kept instead of the default. A repeated key overwrites the earlier
        // value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerContract = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    display = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so neither property needs a default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters, use the primary constructor
            return SaveCardToggle(
                customerContract = customerContract,
                display = display
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SaveCardToggle> = this.constructorRef ?:
                SaveCardToggle::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace by defaults, and
            // the trailing null fills its marker parameter; for example, a mask of 0xfffffffd
            // means customer_contract was not seen.
            return localConstructor.newInstance(customerContract, display, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaveCardToggle?) {
        if (value_ == null) {
            // A null top-level value has no object to write, so it is rejected instead of being
            // written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_contract")
        nullableBooleanAdapter.toJson(writer, value_.customerContract)
        writer.name("display")
        nullableBooleanAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}
