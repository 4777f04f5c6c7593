/*
 * Reads and writes NewProductOrderBody as a JSON object with snake_case keys. The three required
 * strings are checked for presence by testing their locals for null after the loop. The five
 * defaulted properties instead clear a bit in a mask, which chooses between the plain constructor
 * and a cached reflective defaults constructor. A missing required key fails with missingProperty,
 * and a JSON null for a non-null property fails with unexpectedNull.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewProductOrderBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NewProductOrderBody>() {
    private val options = JsonReader.Options.of(
        "ad_id",
        "card_token",
        "gateway_id",
        "price",
        "product_id",
        "category",
        "use_points",
        "promo_code"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "adId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gatewayId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "usePoints")

    @Volatile
    private var constructorRef: Constructor<NewProductOrderBody>? = null

    override fun toString() = "GeneratedJsonAdapter(NewProductOrderBody)"

    override fun fromJson(reader: JsonReader): NewProductOrderBody {
        var mask0: Int
        var longValue: Long? = null
        // Starts as false but is only passed on when bit 6 shows use_points was read; otherwise
        // the defaults constructor substitutes the declared default.
        var usePoints: Boolean? = false
        var string: String? = null

        var gatewayId: String? = null

        var price: String? = null

        var productId: String? = null

        var category: Long? = null

        var promocode: String? = null

        // Only bits 0, 1, 5, 6 and 7, the defaulted properties, are ever cleared; bits 2 to 4 for
        // the required strings stay set.
        mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is accepted for ad_id and stored as null.
                    longValue = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    string = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Required fields leave the mask alone; their absence is caught after the loop
                    // by the null check.
                    gatewayId = stringAdapter.fromJson(reader)
                    if (gatewayId == null) {
                        throw Util.unexpectedNull("gatewayId", "gateway_id", reader)
                    }
                }
                3 -> price =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> {
                    val str =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productId",
                            "product_id",
                            reader
                        )
                    productId = str
                }
                5 -> {
                    category = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Although use_points has a default, an explicit JSON null is rejected rather
                    // than falling back to that default.
                    usePoints = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usePoints", "use_points", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    promocode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // -228 is 0xffffff1c, which is -1 minus bits 0, 1, 5, 6 and 7 (1+2+32+64+128 = 227), so
        // every defaulted key was present; usePoints then holds a value actually read, and the
        // cast succeeds.
        if (mask0 == -228) {
            // The checks run in argument order, so when several required keys are missing, the
            // first one listed is the one reported.
            return NewProductOrderBody(
                longValue, string,
                gatewayId ?: throw Util.missingProperty("gatewayId", "gateway_id", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                category,
                usePoints as Boolean,
                promocode
            )
        }
        // The primitive Boolean slot matches the non-null usePoints parameter, and the last two
        // slots are the mask and the marker.
        val constructor: Constructor<NewProductOrderBody> = this.constructorRef ?: NewProductOrderBody::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // For example, JSON holding only gateway_id, price, product_id and use_points gives mask0
        // = -1 & ~64 = 0xffffffbf. Bits 0, 1, 5 and 7 then give adId, cardToken, category and
        // promocode their null defaults, and bits 2 to 4 are ignored because those parameters have
        // no defaults.
        return constructor.newInstance(
            longValue,
            string,
            gatewayId ?: throw Util.missingProperty("gatewayId", "gateway_id", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            productId ?: throw Util.missingProperty("productId", "product_id", reader),
            category,
            usePoints,
            promocode,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewProductOrderBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight keys in the order of options, regardless of which ones were present
        // when the object was read.
        writer.beginObject()
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value_.adId)
        writer.name("card_token")
        nullableStringAdapter.toJson(writer, value_.cardToken)
        writer.name("gateway_id")
        stringAdapter.toJson(writer, value_.gatewayId)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("category")
        nullableLongAdapter.toJson(writer, value_.category)
        writer.name("use_points")
        booleanAdapter.toJson(writer, value_.usePoints)
        writer.name("promo_code")
        nullableStringAdapter.toJson(writer, value_.promocode)
        writer.endObject()
    }
}
