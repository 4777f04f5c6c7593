/*
 * Converts Bump objects to and from JSON with Moshi, reading each property through a delegate
 * adapter that the constructor builds once from the Moshi instance. fromJson walks the object key
 * by key and matches names against a fixed option list. It rejects explicit nulls and records in a
 * bit mask which keys arrived. When every key arrived it calls the primary constructor directly;
 * otherwise it passes the mask to the Kotlin default-arguments constructor, which it finds by
 * reflection once and caches in a volatile field. toJson writes the same nine keys back in a fixed
 * order.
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

class BumpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bump>() {
    /**
     * Order matters: selectName returns a key's position in this list, and the when branches and
     * mask bits in fromJson follow the same positions, so "sub_type" is index 8 and clears bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("atoms", "default_gateway_index",
            "description", "gateways", "id", "name", "params", "type", "sub_type")

    private val listOfAtomAdapter: JsonAdapter<List<Atom>> =
            moshi.adapter<List<Atom>>(Types.newParameterizedType(List::class.java, Atom::class.java),
            emptySet(), "atoms")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "defaultGatewayIndex")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter<LocalizedValue>(LocalizedValue::class.java, emptySet(), "description")

    /**
     * The Kotlin property payments travels under the JSON key "gateways"; the last argument is
     * only the property name Moshi reports in errors.
     */
    private val listOfPaymentAdapter: JsonAdapter<List<Payment>> =
            moshi.adapter<List<Payment>>(Types.newParameterizedType(List::class.java, Payment::class.java),
            emptySet(), "payments")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val paramsAdapter: JsonAdapter<Params> =
            moshi.adapter(Params::class.java, emptySet(), "params")

    /**
     * Holds the constructor after the first reflective lookup; threads that race may each look it
     * up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Bump>? = null

    override fun fromJson(reader: JsonReader): Bump {
        var atoms: List<Atom>? = null
        // Starts at 0 rather than null so that, when the key is absent, the reflective call below
        // still gets a value for its primitive int parameter.
        var defaultGatewayIndex: Int? = 0
        var description: LocalizedValue? = null
        var payments: List<Payment>? = null
        var id: String? = null
        var name: LocalizedValue? = null
        var params: Params? = null
        var type: String? = null
        var subType: String? = null
        // One bit per property, cleared once the property is read; -512 means all were present
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key is read again and its later
            // value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    atoms = this.listOfAtomAdapter.fromJson(reader)
                    if (atoms == null) {
                        throw Util.unexpectedNull("atoms", "atoms", reader)
                    }
                    // -2 is every bit but bit 0; each later branch clears the next bit with the
                    // complement of its power of two, e.g. -3 for bit 1, -5 for bit 2 and -257 for
                    // bit 8.
                    mask = mask and -2
                }
                1 -> {
                    defaultGatewayIndex = intAdapter.fromJson(reader)
                    if (defaultGatewayIndex == null) {
                        throw Util.unexpectedNull("defaultGatewayIndex",
                                "default_gateway_index", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    description = this.localizedValueAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask = mask and -5
                }
                3 -> {
                    payments = this.listOfPaymentAdapter.fromJson(reader)
                    if (payments == null) {
                        throw Util.unexpectedNull("payments", "gateways", reader)
                    }
                    mask = mask and -9
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and -17
                }
                5 -> {
                    name = localizedValueAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and -33
                }
                6 -> {
                    params = this.paramsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                    mask = mask and -65
                }
                7 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and -129
                }
                8 -> {
                    subType = this.stringAdapter.fromJson(reader)
                    if (subType == null) {
                        throw Util.unexpectedNull("subType", "sub_type", reader)
                    }
                    mask = mask and -257
                }
            }
        }
        reader.endObject()
        // Example: if only sub_type is missing, bit 8 (256) stays set, the mask is -256 and the
        // reflective branch runs.
        if (mask == -512) {
            // The casts cannot fail here, because each property was read and any null was rejected
            // with unexpectedNull.
            return Bump(atoms as List<Atom>, defaultGatewayIndex as Int, description as LocalizedValue,
                    payments as List<Payment>, id as String, name as LocalizedValue, params as Params,
                    type as String, subType as String)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the nine properties, then the int mask and the marker type
                // that Kotlin adds to a constructor with default arguments; Integer.TYPE is the
                // primitive int for the mask.
                localConstructor = Bump::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, LocalizedValue::class.java, List::class.java,
                        String::class.java, LocalizedValue::class.java, Params::class.java,
                        String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For each parameter whose bit is still set, the constructor uses its declared default
            // instead of the value passed; the trailing null fills the marker slot.
            val instance = localConstructor.newInstance(atoms, defaultGatewayIndex, description,
                    payments, id, name, params, type, subType, mask, null)
            return instance
        }
    }

    /**
     * Writes all nine keys every time, in the order of the options list, with payments under
     * "gateways".
     */
    override fun toJson(writer: JsonWriter, value: Bump?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atoms")
        this.listOfAtomAdapter.toJson(writer, value.atoms)
        writer.name("default_gateway_index")
        this.intAdapter.toJson(writer, value.defaultGatewayIndex)
        writer.name("description")
        this.localizedValueAdapter.toJson(writer, value.description)
        writer.name("gateways")
        this.listOfPaymentAdapter.toJson(writer, value.payments)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.localizedValueAdapter.toJson(writer, value.name)
        writer.name("params")
        this.paramsAdapter.toJson(writer, value.params)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("sub_type")
        this.stringAdapter.toJson(writer, value.subType)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of "GeneratedJsonAdapter(Bump)": 21 + 4 + 1 characters.
        val stringBuilder = StringBuilder(26)
        stringBuilder.append("GeneratedJsonAdapter(").append("Bump").append(')')
        return stringBuilder.toString()
    }
}
