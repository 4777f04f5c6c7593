/*
 * Converts ProductResponse to and from JSON with Moshi. fromJson reads keys in any order, rejects
 * JSON null for the four non-nullable properties, and records in a bitmask which keys it saw. If
 * all eight keys appeared, it calls the primary constructor. Otherwise it calls the defaults-aware
 * constructor through reflection so that the data class's defaults fill the gaps. toJson writes
 * all eight keys in a fixed order.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.vasapi.v2endpoints.model.VasPromo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {
    /**
     * Positions here are both the indices fromJson branches on and the bit numbers in mask0:
     * "meta" is index 0 and bit 1, and "promo" is index 7 and bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "products",
            "ad_id", "ad_info", "up_sale", "request_id", "discount", "promo")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "products")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "adID")

    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

    private val nullableUpSaleAdapter: JsonAdapter<UpSale?> = moshi.adapter(UpSale::class.java,
            emptySet(), "upSale")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    private val listOfDiscountAdapter: JsonAdapter<List<Discount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Discount::class.java),
            emptySet(), "discount")

    private val nullableVasPromoAdapter: JsonAdapter<VasPromo?> =
        moshi.adapter(VasPromo::class.java, emptySet(), "promo")

    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductResponse").append(')') }

    override fun fromJson(reader: JsonReader): ProductResponse {
        // Each of the low eight bits starts set, meaning "use the default", and reading a key
        // clears its bit. A repeated key clears the same bit again, and its last value wins.
        var mask0 = -1
        var meta: Meta? = null
        var products: List<Product>? = null
        // Zero is only a placeholder: if ad_id never appears, its bit stays set and the
        // constructor's default is used instead.
        var adID: Long = 0
        var adInfo: AdInfo? = null
        var upSale: UpSale? = null
        var requestId: String? = null
        var discount: List<Discount>? = null
        var promo: VasPromo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    meta = metaAdapter.fromJson(reader)
                    // meta, ad_id, ad_info and discount are non-nullable, so a JSON null for any
                    // of them throws instead of falling back to a default.
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // products accepts null, so an explicit null stays null, while an absent key
                    // gets the default empty list.
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    adID = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adID", "ad_id", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    adInfo = adInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adInfo", "ad_info", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    upSale = nullableUpSaleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    discount = listOfDiscountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    promo = nullableVasPromoAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight properties were present, so no defaults are needed.
        return if (mask0 == -256) {
            @Suppress("UNCHECKED_CAST")
            ProductResponse(
                meta = meta as Meta,
                products = products,
                adID = adID,
                adInfo = adInfo as AdInfo,
                upSale = upSale,
                requestId = requestId,
                discount = discount as List<Discount>,
                promo = promo
            )
        } else {
            // The looked-up signature is the eight property types, followed by an Int mask and the
            // marker type. Set bits in the mask tell the constructor which arguments to replace
            // with defaults, and the trailing null fills the marker slot.
            val localConstructor = this.constructorRef ?:
            ProductResponse::class.java.getDeclaredConstructor(Meta::class.java, List::class.java,
                Long::class.javaPrimitiveType, AdInfo::class.java, UpSale::class.java,
                String::class.java, List::class.java, VasPromo::class.java, Int::class.javaPrimitiveType,
                   Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Placeholders such as a null meta or an adID of 0 are passed for absent keys but are
            // ignored, because their mask bits are still set.
            localConstructor.newInstance(
                meta, products, adID, adInfo, upSale, requestId, discount, promo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductResponse?) {
        // As when reading, a null response is refused; wrap the adapter in nullSafe() to handle
        // one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.name("ad_id")
        // adID is a primitive long, so ad_id is always written as a number, never as null.
        longAdapter.toJson(writer, value.adID)
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value.adInfo)
        writer.name("up_sale")
        nullableUpSaleAdapter.toJson(writer, value.upSale)
        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("discount")
        listOfDiscountAdapter.toJson(writer, value.discount)
        writer.name("promo")
        nullableVasPromoAdapter.toJson(writer, value.promo)
        writer.endObject()
    }
}
