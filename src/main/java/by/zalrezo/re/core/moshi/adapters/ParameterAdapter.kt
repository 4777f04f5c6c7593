/*
 * Reads and writes Parameter values as JSON objects with the short keys "pl" (name label), "p"
 * (name), "vl" (value label) and "v" (value). Reading stores each key in a local, choosing an
 * inner adapter by the kind of the next token, and then picks the Parameter subtype from which
 * locals are set. Any array makes a List; otherwise the kind of the value decides Text, Number or
 * Boolean. Writing does the reverse and sends each field through the matching inner adapter.
 */
package by.zalrezo.re.core.moshi.adapters

import by.zalrezo.re.core.backend.entity.Parameter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class ParameterAdapter(moshi: Moshi) : JsonAdapter<Parameter>() {
    /**
     * The order of these names sets the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pl", "p", "vl", "v")
    private val nullableStringAdapterPl: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "pl").nullSafe()
    private val nullableStringAdapterP: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "p").nullSafe()
    private val nullableArrayStringAdapterVl: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "vl").nullSafe()
    private val nullableArrayStringAdapterV: JsonAdapter<List<Any?>?> = moshi.adapter<List<Any?>?>(Types.newParameterizedType(List::class.java, Any::class.java), setOf(), "v").nullSafe()
    private val nullableStringAdapterVl: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "vl").nullSafe()
    private val nullableStringAdapterV: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "v").nullSafe()
    /**
     * This adapter is used only after peek reports a boolean token, so JSON null never reaches it.
     */
    private val nullableBooleanAdapterV: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, setOf(), "v")
    private val nullableFloatAdaterV: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.java, setOf(), "v").nullSafe()

    @FromJson
    override fun fromJson(reader: JsonReader): Parameter? {
        var nameLabel: String? = null
        var vs: List<String>? = null
        var v1s: List<Any?>? = null
        var name: String? = null
        var valueString: String? = null
        var valueText: String? = null
        var valueBoolean: Boolean? = null
        var valueFloat: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip it so the loop can advance
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nameLabel = nullableStringAdapterPl.fromJson(reader)
                1 -> name = nullableStringAdapterP.fromJson(reader)
                2 -> {
                    // "vl" may hold an array of labels or a single label; peek decides which
                    // adapter reads it.
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        vs = nullableArrayStringAdapterVl.fromJson(reader)
                    } else {
                        valueString = nullableStringAdapterVl.fromJson(reader)
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        v1s = nullableArrayStringAdapterV.fromJson(reader)
                    } else {
                        // A scalar "v" is typed by its token: numbers become Float, booleans
                        // become Boolean, and anything else, null included, goes through the
                        // string adapter.
                        when (reader.peek()) {
                            JsonReader.Token.NUMBER -> valueFloat = nullableFloatAdaterV.fromJson(reader)
                            JsonReader.Token.BOOLEAN -> valueBoolean = nullableBooleanAdapterV.fromJson(reader)
                            else -> valueText = nullableStringAdapterV.fromJson(reader)
                        }
                    }
                }
            }
        }
        reader.endObject()
        // An object whose "p" is missing or null yields null, whatever its other keys hold.
        return if (name == null) {
            null
        } else {
            // If "vl" or "v" was an array, the result is a List, and the side that was not an
            // array stays null.
            when {
                // With no arrays, a scalar subtype needs both a value label and a typed value. For
                // example, {"p":"rooms","vl":"3","v":3} makes a Number with value 3.0, while
                // leaving out "vl" yields null.
                vs == null && v1s == null -> {
                    when {
                        // Text is checked before Number and Boolean, which matters only if "v"
                        // appeared more than once.
                        valueText != null && valueString != null -> Parameter.Text(nameLabel, valueString, name, valueText)
                        valueFloat != null && valueString != null -> Parameter.Number(nameLabel, valueString, name, valueFloat)
                        valueBoolean != null && valueString != null -> Parameter.Boolean(nameLabel, valueString, name, valueBoolean)
                        else -> null
                    }
                }
                else -> Parameter.List(nameLabel, vs, name, v1s)
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Parameter?) {
        // Null is rejected here; callers that need null output must wrap this adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Lists are written with keys in the order pl, vl, p, v, and null fields pass through the
        // nullSafe inner adapters.
        if (value is Parameter.List) {
            writer.beginObject()
            writer.name("pl")
            nullableStringAdapterPl.toJson(writer, value.nameLabel)
            writer.name("vl")
            nullableArrayStringAdapterVl.toJson(writer, value.valueLabels)
            writer.name("p")
            nullableStringAdapterP.toJson(writer, value.name)
            writer.name("v")
            nullableArrayStringAdapterV.toJson(writer, value.values)
            writer.endObject()
        } else {
            writer.beginObject()
            writer.name("pl")
            nullableStringAdapterPl.toJson(writer, value.nameLabel)
            writer.name("p")
            nullableStringAdapterP.toJson(writer, value.name)

            // A subtype other than Boolean, Number or Text gets only "pl" and "p".
            when (value) {
                is Parameter.Boolean -> {
                    writer.name("vl")
                    nullableStringAdapterVl.toJson(writer, value.valueLabel)
                    writer.name("v")
                    nullableBooleanAdapterV.toJson(writer, value.value)
                }
                is Parameter.Number -> {
                    writer.name("vl")
                    nullableStringAdapterVl.toJson(writer, value.valueLabel)
                    writer.name("v")
                    // Numbers are written from a Float, which matches the Float that fromJson
                    // reads back.
                    nullableFloatAdaterV.toJson(writer, value.value)
                }
                is Parameter.Text -> {
                    writer.name("vl")
                    nullableStringAdapterVl.toJson(writer, value.valueLabel)
                    writer.name("v")
                    nullableStringAdapterV.toJson(writer, value.value)
                }
                else -> {}
            }
            writer.endObject()
        }
    }

}
