/*
 * Converts Product to and from JSON with Moshi. Each key is matched by its position in a fixed
 * name list, and each value goes to a per-type adapter fetched once from the Moshi instance. While
 * reading, a bitmask records which of the thirteen keys appeared. When all of them appeared,
 * Product is built directly. Otherwise the mask goes to Kotlin's default-arguments constructor,
 * which is found by reflection once and cached, so that absent keys take Product's defaults.
 * Writing emits every property under its JSON key in that same order.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.v2endpoints.model.Promocode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter : JsonAdapter<Product> {

    /**
     * Each delegate adapter is looked up once, here. The third argument names the property in
     * Moshi's lookup errors. Properties of the same type share one adapter, as stringAdapter
     * serves id, type and subType.
     */
    constructor(moshi: Moshi) : super() {
        // The index of each name here is the number selectName returns in fromJson. Reordering
        // this list means moving the when branches and mask bits to match; for example, gateways
        // is at index 3, which fills payments and clears bit 0x8.
        this.options = JsonReader.Options.of("atoms", "default_gateway_index", "description", "gateways", "id", "name",
                "params", "product_payment_gateway", "type", "sub_type", "is_new", "duration_days_over", "promo_codes")
        this.listOfAtomAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Atom::class.java),
                emptySet(), "atoms")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "defaultGatewayIndex")
        this.localizedValueAdapter = moshi.adapter(LocalizedValue::class.java, emptySet(), "description")
        this.listOfPaymentAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                Payment::class.java), emptySet(), "payments")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.paramsAdapter = moshi.adapter(Params::class.java, emptySet(), "params")
        this.nullableProductPaymentGatewayAdapter = moshi.adapter(ProductPaymentGateway::class.java, emptySet(),
                "productPaymentGateway")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "isNew")
        // javaObjectType requests the boxed Integer adapter, which lets durationDaysOver read a
        // JSON null. intAdapter above is looked up with the primitive int type.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "durationDaysOver")
        this.listOfPromocodeAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                Promocode::class.java), emptySet(), "promocodes")
    }

    override fun toString(): String {
        // 29 is the exact length of the result: 21 characters of prefix, 7 for Product and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Product").append(')')
        return sb.toString()
    }

    /**
     * Holds the reflective default-arguments constructor after its first lookup. Volatile lets
     * other threads see a stored value; if two threads race, the constructor is only looked up
     * twice and an equal result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    private val options: JsonReader.Options
    private val listOfAtomAdapter: JsonAdapter<List<Atom>>
    private val intAdapter: JsonAdapter<Int>
    private val localizedValueAdapter: JsonAdapter<LocalizedValue>
    private val listOfPaymentAdapter: JsonAdapter<List<Payment>>
    private val stringAdapter: JsonAdapter<String>
    private val paramsAdapter: JsonAdapter<Params>
    private val nullableProductPaymentGatewayAdapter: JsonAdapter<ProductPaymentGateway?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val listOfPromocodeAdapter: JsonAdapter<List<Promocode>>

    /**
     * Known keys are decoded and clear their bit, and unknown keys are skipped. If a key repeats,
     * it is decoded again and the last value wins.
     */
    override fun fromJson(reader: JsonReader): Product {
        var atoms: List<Atom>? = null
        // Starts at 0 rather than null because the reflective call passes it to a primitive int
        // parameter, and null cannot be unboxed. If the key is absent, its bit stays set and
        // Product's default replaces this 0.
        var defaultGatewayIndex: Int? = 0
        var description: LocalizedValue? = null
        var payments: List<Payment>? = null
        var id: String? = null
        var name: LocalizedValue? = null
        var params: Params? = null
        var productPaymentGateway: ProductPaymentGateway? = null
        var type: String? = null
        var subType: String? = null
        var isNew: String? = null
        var durationDaysOver: Int? = null
        var promocodes: List<Promocode>? = null
        // Each cleared bit marks a property read from the JSON; the rest take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable property throws through Util.unexpectedNull
                    // instead of falling back to the default.
                    atoms = listOfAtomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atoms", "atoms",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    defaultGatewayIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "defaultGatewayIndex", "default_gateway_index", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    description = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    payments = listOfPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments",
                            "gateways", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // A nullable property accepts a JSON null as a value and still clears its bit.
                    // So "is_new": null yields a null isNew, not the default empty string.
                    productPaymentGateway = nullableProductPaymentGatewayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType", "sub_type",
                            reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isNew = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    durationDaysOver = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    promocodes = listOfPromocodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocodes",
                            "promo_codes", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // selectName gave -1 for a name not in options. Both the name and its whole
                    // value are consumed so that the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x2000 is -1 with the low 13 bits cleared, one bit per property, so equality means
        // every key was present. The casts then hold, because each non-nullable variable was
        // either assigned or the read threw.
        if (mask0 == -0x2000) {
            return Product(atoms = atoms as List<Atom>, defaultGatewayIndex = defaultGatewayIndex as Int,
                    description = description as LocalizedValue, payments = payments as List<Payment>,
                    id = id as String, name = name as LocalizedValue, params = params as Params,
                    productPaymentGateway = productPaymentGateway, type = type as String, subType = subType as String,
                    isNew = isNew, durationDaysOver = durationDaysOver, promocodes = promocodes as List<Promocode>)
        }
        // The parameter types must follow Product's declaration order, then the mask int and the
        // marker. Each set bit tells Product to use that parameter's default instead of the value
        // passed.
        val localConstructor: Constructor<Product> = this.constructorRef
                ?: Product::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                        LocalizedValue::class.java, List::class.java, String::class.java, LocalizedValue::class.java,
                        Params::class.java, ProductPaymentGateway::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: if only id and type are present, bits 0x10 and 0x100 are cleared. id and type
        // then come from the JSON, the other eleven properties take their defaults, and the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(atoms, defaultGatewayIndex, description, payments, id, name, params,
                productPaymentGateway, type, subType, isNew, durationDaysOver, promocodes, mask0, null)
    }

    /**
     * Writes all thirteen keys in declaration order, using the same adapters fromJson uses. The
     * key strings must equal the names in options so that written JSON reads back.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atoms")
        listOfAtomAdapter.toJson(writer, value_.atoms)
        writer.name("default_gateway_index")
        intAdapter.toJson(writer, value_.defaultGatewayIndex)
        writer.name("description")
        localizedValueAdapter.toJson(writer, value_.description)
        writer.name("gateways")
        listOfPaymentAdapter.toJson(writer, value_.payments)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("product_payment_gateway")
        nullableProductPaymentGatewayAdapter.toJson(writer, value_.productPaymentGateway)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("sub_type")
        stringAdapter.toJson(writer, value_.subType)
        writer.name("is_new")
        nullableStringAdapter.toJson(writer, value_.isNew)
        writer.name("duration_days_over")
        nullableIntAdapter.toJson(writer, value_.durationDaysOver)
        writer.name("promo_codes")
        listOfPromocodeAdapter.toJson(writer, value_.promocodes)
        writer.endObject()
    }
}
