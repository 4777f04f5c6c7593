/*
 * Reads and writes B2CData as a JSON object keyed by b2c_availability and shop, passing each value
 * to an adapter obtained from Moshi. Reading walks the object's names and records in a bit mask
 * which keys appeared. If both keys appeared, it calls the plain constructor. If any key is
 * missing, it uses Kotlin's defaults constructor, which is looked up by reflection and cached.
 */
package by.zalrezo.adview.ui.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2CDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2CData>() {
    /**
     * Name indices 0 and 1 from selectName map onto the branches of fromJson; any name not listed
     * here returns -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("b2c_availability", "shop")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "b2cAvailability")

    private val nullableB2CShopAdapter: JsonAdapter<B2CShop?> =
        moshi.adapter<B2CShop?>(B2CShop::class.java, emptySet(), "shop")

    @Volatile
    private var constructorRef: Constructor<B2CData>? = null

    override fun fromJson(reader: JsonReader): B2CData {
        // A set bit marks a property missing from the JSON, so its default value is used.
        var mask0 = -1
        var b2cAvailability: Boolean = false
        var shop: B2CShop? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    b2cAvailability = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "b2cAvailability", "b2c_availability", reader)
                    // Clearing bit 0 marks b2cAvailability as present. A JSON null here throws
                    // instead, while a repeated key simply overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shop = nullableB2CShopAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If both keys were seen, the mask is 0xfffffffc. A missing shop leaves 0xfffffffe, so the
        // else path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            B2CData(
                b2cAvailability = b2cAvailability,
                shop = shop
            )
        } else {
            val localConstructor: Constructor<B2CData> = this.constructorRef ?:
            B2CData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                B2CShop::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The defaults constructor uses the default value for each parameter whose mask bit is
            // still set, ignoring the value passed for it.
            localConstructor.newInstance(b2cAvailability, shop, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2CData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("b2c_availability")
        booleanAdapter.toJson(writer, value_.b2cAvailability)
        writer.name("shop")
        nullableB2CShopAdapter.toJson(writer, value_.shop)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("B2CData").append(')')
    }
}
