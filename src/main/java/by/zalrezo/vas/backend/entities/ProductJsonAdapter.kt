/*
 * Converts Product to and from a JSON object with Moshi, handing each property to a child adapter
 * built once from the supplied Moshi instance. Reading walks the object's keys and matches them by
 * index against the options table. It records in a bitmask which of the nine properties were seen,
 * then builds Product through the primary constructor when all were present or through a cached
 * defaults constructor otherwise. Writing emits all nine keys in a fixed order. The options order,
 * the bit positions and the constructor argument order must all follow Product's property order.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The index of each name here is the case number in fromJson and the bit cleared in mask0, so
     * reordering it would route values to the wrong property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("atoms", "default_gateway_index", "description",
            "gateways", "id", "name", "params", "type", "sub_type")

    private val listOfAtomAdapter: JsonAdapter<List<Atom>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Atom::class.java), emptySet(), "atoms")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "defaultGatewayIndex")

    /**
     * Shared by description and name; stringAdapter below is likewise shared by id, type and
     * subType.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "description")

    private val listOfPaymentAdapter: JsonAdapter<List<Payment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java), emptySet(), "payments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(),
            "params")

    /**
     * Looked up lazily on the first partial object; concurrent first calls may each do the lookup,
     * but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    override fun fromJson(reader: JsonReader): Product {
        // Starts with all bits set; bit n is cleared when option n is read, and any bit still set
        // tells the defaults constructor to use that property's default.
        var mask0 = -1
        var atoms: List<Atom>? = null
        // Starts at 0 rather than null so that passing it to the defaults constructor's primitive
        // int parameter does not fail when the key is absent.
        var defaultGatewayIndex: Int? = 0
        var description: LocalizedValue? = null
        var payments: List<Payment>? = null
        var id: String? = null
        var name: LocalizedValue? = null
        var params: Params? = null
        var type: String? = null
        var subType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    atoms = listOfAtomAdapter.fromJson(reader)
                    if (atoms == null) {
                        // An explicit JSON null is rejected with a Moshi data exception instead of
                        // falling back to the default; only a missing key gets the default.
                        throw Util.unexpectedNull("atoms", "atoms", reader)
                    }
                    // A repeated key simply overwrites the earlier value; its bit is already
                    // cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultGatewayIndex = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("defaultGatewayIndex", "default_gateway_index", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = localizedValueAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    payments = listOfPaymentAdapter.fromJson(reader)
                    if (payments == null) {
                        throw Util.unexpectedNull("payments", "gateways", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    name = localizedValueAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    params = paramsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    subType = stringAdapter.fromJson(reader)
                    if (subType == null) {
                        throw Util.unexpectedNull("subType", "sub_type", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 to 8 are all cleared, so every key was present. If only id and
        // name were missing, bits 4 and 5 stay set and mask0 is 0xfffffe30, which takes the
        // reflective path instead.
        if (mask0 == 0xfffffe00.toInt()) {
            return Product(atoms as List<Atom>, defaultGatewayIndex!!, description as LocalizedValue,
                    payments as List<Payment>, id as String, name as LocalizedValue,
                    params as Params, type as String, subType as String)
        }
        // Some fields were absent: use the synthetic constructor that fills in defaults
        val constructorRef = this.constructorRef ?:
                Product::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                LocalizedValue::class.java, List::class.java, String::class.java,
                LocalizedValue::class.java, Params::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing mask and null marker are the extra arguments of Kotlin's generated defaults
        // constructor; unset locals are passed as null and replaced by Product's declared
        // defaults.
        return constructorRef.newInstance(atoms, defaultGatewayIndex, description, payments, id, name,
                params, type, subType, mask0, null)
    }

    /**
     * A null Product is refused; nullable values must go through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atoms")
        listOfAtomAdapter.toJson(writer, value.atoms)
        writer.name("default_gateway_index")
        // Always written, so a Product carrying only defaults still serializes all nine keys with
        // their default values.
        intAdapter.toJson(writer, Integer.valueOf(value.defaultGatewayIndex))
        writer.name("description")
        localizedValueAdapter.toJson(writer, value.description)
        writer.name("gateways")
        listOfPaymentAdapter.toJson(writer, value.payments)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value.name)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("sub_type")
        stringAdapter.toJson(writer, value.subType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is exactly the length of "GeneratedJsonAdapter(Product)": 20 + 1 + 7 +
        // 1.
        StringBuilder(29).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("Product")
            append(')')
            return toString()
        }
    }
}
