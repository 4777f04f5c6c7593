/*
 * Reads and writes NewUpSell. Each of its three keys clears one bit of mask0 when read, from bit 0
 * for ad_info to bit 2 for product. When all three are present, the primary constructor is used.
 * Otherwise the defaults constructor, looked up once and cached in constructorRef, builds a
 * default AdInfo, NewPayment or NewProduct for each bit still set.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.AdInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUpSellJsonAdapter(moshi: Moshi) : JsonAdapter<NewUpSell>() {

    /**
     * Shared across calls, and volatile so that a cached lookup is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<NewUpSell>? = null

    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

    private val newPaymentAdapter: JsonAdapter<NewPayment> = moshi.adapter(NewPayment::class.java, emptySet(), "gateway")

    private val newProductAdapter: JsonAdapter<NewProduct> = moshi.adapter(NewProduct::class.java, emptySet(), "product")

    /**
     * These option indexes must line up with the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_info",
            "gateway",
            "product")

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewUpSell)"
    }

    override fun fromJson(reader: JsonReader): NewUpSell? {
        reader.beginObject()
        var adInfo: AdInfo? = null
        var gateway: NewPayment? = null
        var product: NewProduct? = null

        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws, unlike an absent key, which
                    // falls back to its default.
                    adInfo = adInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)
                    // $mask = $mask and (1u inv)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    gateway = newPaymentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gateway", "gateway", reader)
                    // $mask = $mask and (2u inv)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    product = newProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("product", "product", reader)
                    // $mask = $mask and (4u inv)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. For example, a body with only product gives -1 and
        // not 4, which is -5, so adInfo and gateway come from their defaults.
        if (mask0 == -8) {
            return NewUpSell(adInfo as AdInfo, gateway as NewPayment, product as NewProduct)
        } else {
            val localConstructor = constructorRef ?: NewUpSell::class.java.getDeclaredConstructor(AdInfo::class.java,
                    NewPayment::class.java,
                    NewProduct::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }


            // The final null fills the defaults constructor's marker parameter. The null fields
            // passed for unread keys are ignored because their mask bits remain set.
            return localConstructor.newInstance(adInfo,
                    gateway,
                    product, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewUpSell?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("gateway")
        newPaymentAdapter.toJson(writer, value_.gateway)
        writer.name("product")
        newProductAdapter.toJson(writer, value_.product)
        writer.endObject()
    }
}
