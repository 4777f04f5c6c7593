/*
 * Converts UpSale to and from a JSON object with the keys ad_info and products_map; the map is
 * read through an adapter built for its parameterized type. fromJson tracks in a bit mask which of
 * the two keys appeared. It uses the plain constructor when both did, and otherwise a defaults
 * constructor found by reflection and cached. toJson writes both keys and refuses a null UpSale.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class UpSaleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpSale>() {
    /**
     * 28 is 21 prefix characters plus 6 for UpSale plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("UpSale").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("ad_info", "products_map")

    private val nullableAdInfoAdapter: JsonAdapter<AdInfo?> = moshi.adapter(AdInfo::class.java, emptySet(),
        "adInfo")

    /**
     * Types.newParameterizedType keeps the String and ProductUpSale type arguments, so Moshi
     * supplies a map adapter that decodes each value as ProductUpSale.
     */
    private val nullableMapOfStringProductUpSaleAdapter: JsonAdapter<Map<String, ProductUpSale>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ProductUpSale::class.java),
        emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<UpSale>? = null

    @Suppress("UncheckedCast")
    override fun fromJson(reader: JsonReader): UpSale {
        var adInfo: AdInfo? = null
        var products: Map<String, ProductUpSale>? = null
        // Bit 0x1 tracks ad_info and bit 0x2 tracks products_map; each stays set while its key is
        // absent, even when the other key repeats.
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
                    adInfo = nullableAdInfoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    products = nullableMapOfStringProductUpSaleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared. With only ad_info present, mask ends as
        // 0xfffffffe, and the reflective branch lets products take its default.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UpSale(
                adInfo = adInfo,
                products = products
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UpSale> = this.constructorRef ?:
                    UpSale::class.java.getDeclaredConstructor(
                        AdInfo::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Map::class.java matches the erased parameter type of products in the lookup; the
            // arguments are the two values, the mask, and null for the marker.
            localConstructor.newInstance(
                adInfo,
                products,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpSale?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and null values go to the value adapters as null.
        writer.beginObject()
        writer.name("ad_info")
        nullableAdInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("products_map")
        nullableMapOfStringProductUpSaleAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
