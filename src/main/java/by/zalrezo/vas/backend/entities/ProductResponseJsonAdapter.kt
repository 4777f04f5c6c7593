/*
 * Converts ProductResponse to and from a JSON object with Moshi, using one delegate adapter per
 * property type, each built once from the Moshi instance. fromJson walks the object's keys and
 * stores each decoded value in a local. It also clears the mask bit that matches the key's index
 * in options. Once the object closes, the mask decides between the plain constructor and a cached
 * reflective constructor. toJson writes the six keys in the order options lists them, and
 * constructorRef is the only mutable state.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResponse>() {
    /**
     * Key order fixes the index that selectName returns, and so the branch and mask bit below:
     * meta is index 0 with bit 0x1, and up_sale is index 5 with bit 0x20.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("meta", "products", "ad_id", "ad_info", "adv_game", "up_sale")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "products")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "adID")

    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

    private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java, emptySet(), "game")

    private val nullableUpSaleAdapter: JsonAdapter<UpSale> = moshi.adapter(UpSale::class.java,
            emptySet(), "upSale")

    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()
        var meta: Meta? = null
        var products: List<Product>? = null
        var adID: Long? = 0L
        var adInfo: AdInfo? = null
        var game: Game? = null
        var upSale: UpSale? = null
        // A cleared bit marks a property read from the JSON
        var mask = 0xffffffff.toInt()
        // If a key appears twice, the later value replaces the earlier one and its bit stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // meta, products, ad_id and ad_info throw on an explicit JSON null, while
                    // adv_game and up_sale store the null and still count as present.
                    meta = metaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meta", "meta", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    products = listOfProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("products", "products", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    adID = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adID", "ad_id", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    adInfo = adInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    game = nullableGameAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    upSale = nullableUpSaleAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly bits 0 through 5 cleared, so this branch runs only when all six
        // keys were read; each required local has then been assigned, and the !! checks pass.
        if (mask == 0xffffffc0.toInt()) {
            return ProductResponse(
                    meta!!, products!!, adID!!, adInfo!!, game, upSale)
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            val localConstructor: Constructor<ProductResponse> = this.constructorRef ?:
                ProductResponse::class.java.getDeclaredConstructor(
                    Meta::class.java, List::class.java, Long::class.javaPrimitiveType,
                    AdInfo::class.java, Game::class.java, UpSale::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: a body with only meta and products leaves mask at 0xfffffffc, so bits 0x4
            // through 0x20 stay set and mark adID, adInfo, game and upSale as absent to the
            // constructor; the trailing null fills the marker parameter.
            return localConstructor.newInstance(meta, products, adID, adInfo, game,
                upSale, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.name("ad_id")
        longAdapter.toJson(writer, value_.adID)
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("adv_game")
        nullableGameAdapter.toJson(writer, value_.game)
        writer.name("up_sale")
        nullableUpSaleAdapter.toJson(writer, value_.upSale)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 for the prefix, 15 for the class
     * name and 1 for the closing paren.
     */
    override fun toString(): String = StringBuilder(37)
            .append("GeneratedJsonAdapter(").append("ProductResponse").append(')').toString()
}
