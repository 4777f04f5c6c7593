/*
 * Converts UpSale to and from JSON with Moshi, handing the nested AdInfo and the product map to
 * adapters taken from the Moshi instance at construction. fromJson reads the keys in any order and
 * records in a bit mask which ones appeared. When both appeared it calls the primary constructor;
 * otherwise it uses the synthetic defaults constructor, which it finds by reflection and caches.
 * toJson writes both names in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class UpSaleJsonAdapter(moshi: Moshi) : JsonAdapter<UpSale>() {
    /**
     * The position in this list is the index that selectName returns, so branches 0 and 1 in
     * fromJson must follow any reordering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_info", "products_map")

    private val nullableAdInfoAdapter: JsonAdapter<AdInfo?> = moshi.adapter(AdInfo::class.java,
            emptySet(), "adInfo")

    private val nullableMapOfStringProductUpSaleAdapter: JsonAdapter<Map<String, ProductUpSale>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            ProductUpSale::class.java), emptySet(), "products")

    /**
     * Filled lazily on first use; concurrent first calls may each look it up, which only repeats
     * equivalent work.
     */
    @Volatile
    private var constructorRef: Constructor<UpSale>? = null

    /**
     * 28 is the exact length: 21 characters for the prefix, 6 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("UpSale").append(')')
    }

    override fun fromJson(reader: JsonReader): UpSale {
        return reader.run {
            var adInfo: AdInfo? = null
            var products: Map<String, ProductUpSale>? = null
            // Starts with every bit set; reading a key clears its bit, and the bits still set tell
            // the defaults constructor which parameters to default. A repeated key overwrites the
            // value and clears the same bit again.
            var _mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        adInfo = nullableAdInfoAdapter.fromJson(this)
                        _mask = _mask and (0x1.inv())
                    }
                    1 -> {
                        products = nullableMapOfStringProductUpSaleAdapter.fromJson(this)
                        _mask = _mask and (0x2.inv())
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // selectName does not consume a name it fails to match, so both the name
                        // and its value are skipped to keep the reader aligned.
                        skipValue()
                    }
                }
            }
            endObject()
            // With both keys read, bits 0 and 1 are clear, which gives exactly ~0x3. For example,
            // if only ad_info is present the mask is -1 and ~1; bit 1 is still set, so the
            // fallback below runs and products keeps its default null.
            if (_mask == (0x3.inv())) {
                // All parameters present, invoke the primary constructor
                return@run UpSale(
                    adInfo = adInfo,
                    products = products
                )
            }

            // The synthetic constructor takes the two fields, then the Int mask, then a marker
            // that is passed as null.
            val localConstructor: Constructor<UpSale> = this@UpSaleJsonAdapter.constructorRef ?:
                    UpSale::class.java.getDeclaredConstructor(AdInfo::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@UpSaleJsonAdapter.constructorRef = it }
            localConstructor.newInstance(
                adInfo,
                products,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, sale: UpSale?) {
        if (sale == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("ad_info")
            nullableAdInfoAdapter.toJson(this, sale.adInfo)
            name("products_map")
            nullableMapOfStringProductUpSaleAdapter.toJson(this, sale.products)
            endObject()
        }
    }
}
