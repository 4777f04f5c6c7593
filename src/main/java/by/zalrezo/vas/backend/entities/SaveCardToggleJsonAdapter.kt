/*
 * Moshi adapter for SaveCardToggle, whose two nullable Boolean properties share one delegate.
 * fromJson clears mask bit 0x1 for customer_contract and 0x2 for display. It then uses the plain
 * constructor when both keys were seen, and a lazily cached defaulting constructor otherwise.
 * toJson writes both keys in that same order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveCardToggleJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCardToggle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer_contract", "display")

    /**
     * javaObjectType asks for the adapter of java.lang.Boolean rather than the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "customerContract")

    @Volatile
    private var constructorRef: Constructor<SaveCardToggle>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SaveCardToggle {
        reader.beginObject()
        var customerContract: Boolean? = null
        var display: Boolean? = null
        // A cleared bit marks a property read from the JSON
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null stores null and still marks the key as read.
                    customerContract = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    display = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits cleared. Example: a body with only display leaves
        // mask at 0xfffffffe, so the defaulting constructor runs and customerContract takes its
        // null default.
        if (mask == 0xfffffffc.toInt()) {
            return SaveCardToggle(
                    customerContract, display)
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            val localConstructor: Constructor<SaveCardToggle> = this.constructorRef ?:
                SaveCardToggle::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caches the constructor found by its exact synthetic signature: two boxed
                    // Booleans, the int mask and the marker type.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(customerContract, display, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaveCardToggle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_contract")
        nullableBooleanAdapter.toJson(writer, value_.customerContract)
        writer.name("display")
        nullableBooleanAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for SaveCardToggle and 1 for the paren.
     */
    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("SaveCardToggle").append(')').toString()
}
