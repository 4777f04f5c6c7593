/*
 * Converts between JSON objects keyed "pl", "p", "vl" and "v" and the Parameter variants List,
 * Text, Number and Boolean. Reading peeks at the token under "vl" and "v" to choose a list,
 * number, boolean or string adapter and keeps the results in locals. After the object ends, it
 * picks a variant from which locals were filled. Writing does the reverse: it always emits "pl"
 * and "p", then the value fields for the variant. The delegate adapters are built once per
 * instance and reused on every call.
 */
package by.zalrezo.search.moshi.adapters

import by.zalrezo.search.backend.entity.Parameter as AdParameter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

internal class ParameterAdapter(moshi: Moshi) : JsonAdapter<AdParameter>() {

    /**
     * Indices 0 to 3 here are pl, p, vl and v, matching the branches in fromJson.
     */
    private val keys = JsonReader.Options.of("pl", "p", "vl", "v")

    private val plAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "pl"
    ).nullSafe()

    private val pAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "p"
    ).nullSafe()

    private val vlListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "vl"
    ).nullSafe()

    private val vListAdapter = moshi.adapter<List<Any?>>(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(),
        "v"
    ).nullSafe()

    private val vlAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "vl"
    ).nullSafe()

    private val vAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "v"
    ).nullSafe()

    /**
     * This one is not wrapped in nullSafe; reading reaches it only after peeking a BOOLEAN token,
     * so a JSON null under "v" goes to the string branch instead.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "v"
    )

    /**
     * Every JSON number under "v" is read as a Float, so 3 becomes 3.0f.
     */
    private val floatAdapter = moshi.adapter<Float>(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "v"
    ).nullSafe()

    @FromJson
    override fun fromJson(reader: JsonReader): AdParameter? {
        var pl: String? = null
        var p: String? = null
        var vl: String? = null
        var vString: String? = null
        var vList: List<Any?>? = null
        var vFloat: Float? = null
        var vBoolean: Boolean? = null
        var vlList: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(keys)) {
                0 -> pl = plAdapter.fromJson(reader)
                1 -> p = pAdapter.fromJson(reader)

                2 -> {
                    // An array under "vl" fills vlList, and any other token goes to the
                    // single-label string.
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        vlList = vlListAdapter.fromJson(reader)
                    } else {
                        vl = vlAdapter.fromJson(reader)
                    }
                }

                3 -> {
                    // "v" may be a list, a number, a boolean or a string
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        vList = vListAdapter.fromJson(reader)
                    } else {
                        // A JSON null falls into the else branch, where the nullSafe string
                        // adapter returns null and vString stays unset.
                        when (reader.peek()) {
                            JsonReader.Token.NUMBER -> vFloat = floatAdapter.fromJson(reader)
                            JsonReader.Token.BOOLEAN -> vBoolean = booleanAdapter.fromJson(reader)
                            else -> vString = vAdapter.fromJson(reader)
                        }
                    }
                }

                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Without the "p" name no variant is built, whatever else was read.
        if (p == null) return null

        // A list in either field wins over any scalar value, and the other list may stay null:
        // {"p":"color","vl":["Red"]} gives a List with values null.
        if (vlList != null || vList != null) {
            return AdParameter.List(
                nameLabel = pl,
                valueLabels = vlList,
                name = p,
                values = vList
            )
        } else if (vString != null && vl != null) {
            return AdParameter.Text(
                nameLabel = pl,
                valueLabel = vl,
                name = p,
                value = vString
            )
        } else if (vFloat != null && vl != null) {
            return AdParameter.Number(
                nameLabel = pl,
                valueLabel = vl,
                name = p,
                value = vFloat
            )
        } else if (vBoolean != null && vl != null) {
            return AdParameter.Boolean(
                nameLabel = pl,
                valueLabel = vl,
                name = p,
                value = vBoolean
            )
        }
        // Reached when "v" is a scalar without a "vl" label, or when "v" is missing.
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: AdParameter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A List writes "vl" before "p", while the scalar variants write "p" first.
        if (value is AdParameter.List) {
            writer.beginObject()
            writer.name("pl")
            plAdapter.toJson(writer, value.nameLabel)
            writer.name("vl")
            vlListAdapter.toJson(writer, value.valueLabels)
            writer.name("p")
            pAdapter.toJson(writer, value.name)
            writer.name("v")
            vListAdapter.toJson(writer, value.values)
            writer.endObject()
        } else {
            writer.beginObject()
            writer.name("pl")
            plAdapter.toJson(writer, value.nameLabel)
            writer.name("p")
            pAdapter.toJson(writer, value.name)

            // Any other subtype gets only "pl" and "p" before the object closes.
            when (value) {
                is AdParameter.Boolean -> {
                    writer.name("vl")
                    vlAdapter.toJson(writer, value.valueLabel)
                    writer.name("v")
                    booleanAdapter.toJson(writer, value.value)
                }

                is AdParameter.Number -> {
                    writer.name("vl")
                    vlAdapter.toJson(writer, value.valueLabel)
                    writer.name("v")
                    floatAdapter.toJson(writer, value.value)
                }

                is AdParameter.Text -> {
                    writer.name("vl")
                    vlAdapter.toJson(writer, value.valueLabel)
                    writer.name("v")
                    vAdapter.toJson(writer, value.value)
                }

                else -> {}
            }
            writer.endObject()
        }
    }
}
