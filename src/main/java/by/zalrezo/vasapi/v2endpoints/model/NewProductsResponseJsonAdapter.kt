/*
 * Reads and writes NewProductsResponse, whose five keys may each be absent. While reading, mask0
 * starts with every bit set, and each key that is read clears its own bit, from bit 0 for meta to
 * bit 4 for promo. If all five keys were read, the primary constructor is called directly.
 * Otherwise the mask goes to the defaults constructor, which is found once by reflection, cached
 * in constructorRef, and fills each unread field with its declared default.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.AdInfo
import by.zalrezo.vasapi.model.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewProductsResponse>() {

    /**
     * Positions in this list are both the branch numbers in fromJson and the bit positions in
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta",
            "products",
            "ad_info",
            "discount",
            "promo")

    private val nullableNewMetaAdapter: JsonAdapter<NewMeta?> = moshi.adapter<NewMeta?>(NewMeta::class.java, emptySet(), "meta")

    private val listOfNewProductAdapter: JsonAdapter<List<NewProduct>> = moshi.adapter<List<NewProduct>>(Types.newParameterizedType(List::class.java, NewProduct::class.java), emptySet(), "products")

    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

    private val listOfDiscountAdapter: JsonAdapter<List<Discount>> = moshi.adapter(Types.newParameterizedType(List::class.java, Discount::class.java), emptySet(), "discount")

    private val nullableVasPromoAdapter: JsonAdapter<VasPromo?> = moshi.adapter(VasPromo::class.java, emptySet(), "promo")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others. If two threads race,
     * each looks it up and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<NewProductsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewProductsResponse)"
    }

    override fun fromJson(reader: JsonReader): NewProductsResponse? {
        reader.beginObject()
        var meta: NewMeta? = null
        var products: List<NewProduct>? = null
        var adInfo: AdInfo? = null
        var discount: List<Discount>? = null
        var promo: VasPromo? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {

                    // meta is nullable, so an explicit JSON null is accepted and still clears bit
                    // 0, keeping null rather than the default.
                    meta = this.nullableNewMetaAdapter.fromJson(reader)

                    // $mask = $mask and (1u inv)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {

                    // products, ad_info and discount reject an explicit null, even though an
                    // absent key falls back to its default.
                    products = this.listOfNewProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("products", "products", reader)
                    // $mask = $mask and (2u inv)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    adInfo = this.adInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)
                    // $mask = $mask and (4u inv)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    discount = this.listOfDiscountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discount", "discount", reader)
                    // $mask = $mask and (8u inv)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {

                    promo = this.nullableVasPromoAdapter.fromJson(reader)
                    // $mask = $mask and (16u inv)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was read. For example,
        // reading only meta and products gives -1 and not 1 and not 2, which is -4, so the
        // defaults constructor supplies adInfo, discount and promo.
        return if (mask0 == -32) {
            NewProductsResponse(meta,
                    products as List<NewProduct>, adInfo as AdInfo,
                    discount as List<Discount>, promo)
        } else {
            // The defaults constructor takes the five fields, then the int mask whose set bits
            // mark parameters to default, then the marker type as its last parameter.
            val localConstructor = constructorRef ?: NewProductsResponse::class.java.getDeclaredConstructor(NewMeta::class.java,
                    List::class.java,
                    AdInfo::class.java,
                    List::class.java,
                    VasPromo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }


            // The trailing null fills the marker parameter. Unread fields are passed as null and
            // replaced by their defaults because their bits are still set.
            localConstructor.newInstance(meta,
                    products,
                    adInfo,
                    discount,
                    promo,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all five keys in declaration order, handing meta and promo, which may be null, to
     * their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: NewProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        this.nullableNewMetaAdapter.toJson(writer, value_.meta)
        writer.name("products")
        this.listOfNewProductAdapter.toJson(writer, value_.products)
        writer.name("ad_info")
        this.adInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("discount")
        this.listOfDiscountAdapter.toJson(writer, value_.discount)
        writer.name("promo")
        this.nullableVasPromoAdapter.toJson(writer, value_.promo)
        writer.endObject()
    }
}
