/*
 * Decodes compact attribute objects, keyed "pl", "p", "vl", "v", "g" and "pu", into one of four
 * Attribute2 variants and writes them back with the same keys. fromJson peeks at the token type of
 * "vl" and "v" to choose a list, text, number or boolean reading. It collects everything into
 * locals, then picks the variant from the locals that were filled. toJson does the reverse and
 * picks scalar or list adapters by the runtime subtype.
 */
package by.zalrezo.searchapi.moshi.adapters

import by.zalrezo.searchapi.backend.entity.Attribute2
import by.zalrezo.searchapi.backend.entity.Group
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class ParameterAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<Attribute2>() {

  /**
   * These positions are the indices selectName returns, from "pl" at 0 to "pu" at 5; the when
   * branches in fromJson depend on this order.
   */
  private val options = JsonReader.Options.of(
      "pl",
      "p",
      "vl",
      "v",
      "g",
      "pu"
  )

  private val plAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "pl").nullSafe()

  private val pAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "p").nullSafe()

  private val puAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "pu").nullSafe()

  private val vlAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "vl").nullSafe()

  private val vAdapter = moshi.adapter<List<Any>?>(
      Types.newParameterizedType(
          List::class.java,
          Any::class.java
      ),
      emptySet(), "v"
  ).nullSafe()

  private val groupsAdapter: JsonAdapter<List<Group>?> =
      moshi.adapter<List<Group>?>(Types.newParameterizedType(List::class.java, Group::class.java),
      emptySet(), "g").nullSafe()

  /**
   * Scalar counterparts of the "vl" and "v" adapters, used when those keys hold a single value
   * rather than an array.
   */
  private val vlStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "vl")
      .nullSafe()
  private val vStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "v")
      .nullSafe()
  /**
   * Unlike the others, this one is not wrapped in nullSafe. On reads it only sees BOOLEAN tokens,
   * because a JSON null for "v" goes to the string adapter.
   */
  private val vBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "v")
  private val vFloatAdapter = moshi.adapter<Float?>(Float::class.java, emptySet(), "v")
      .nullSafe()

  @FromJson
  override fun fromJson(reader: JsonReader): Attribute2? {
    var placeholder: String? = null
    var valueLabel: String? = null
    var name: String? = null
    var unit: String? = null
    var valuesLabels: List<String>? = null
    var value: List<Any>? = null
    var groups: List<Group>? = null
    var textValue: String? = null
    var numberValue: Float? = null
    var booleanValue: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> placeholder = plAdapter.fromJson(reader)
        1 -> name = pAdapter.fromJson(reader)
        // An array for "vl" fills valuesLabels; any other token, including null, is read as the
        // single valueLabel.
        2 -> {
          when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> valuesLabels = vlAdapter.fromJson(reader)
            else -> valueLabel = vlStringAdapter.fromJson(reader)
          }
        }
        // The token type of "v" picks the slot: [1, 2] fills value, 12.5 fills numberValue, true
        // fills booleanValue, and a string or null goes to textValue.
        3 -> {
          when (reader.peek()) {
            // Elements are read through Moshi's adapter for Any, so JSON numbers inside the list
            // come back as Double.
            JsonReader.Token.BEGIN_ARRAY -> value = vAdapter.fromJson(reader)
            else -> {
              when (reader.peek()) {
                JsonReader.Token.NUMBER -> numberValue = vFloatAdapter.fromJson(reader)
                JsonReader.Token.BOOLEAN -> booleanValue = vBooleanAdapter.fromJson(reader)
                else -> textValue = vStringAdapter.fromJson(reader)
              }
            }
          }
        }
        // A "g" value that is not an array is skipped, leaving groups null.
        4 -> {
          when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY ->
              groups = groupsAdapter.fromJson(reader)
            else ->
              reader.skipValue()
          }
        }
        5 -> unit = puAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Both "p" and "pu" are required; without either, the whole attribute decodes to null.
    return if (name != null && unit != null) {
      when {
        // The checks run in order, so any array in "vl" or "v" makes a list attribute even if
        // scalars were also read. The scalar variants also need a single "vl":
        // {"p":"a","pu":"b","v":5} without "vl" yields null, while adding "vl":"x" yields a
        // NumberAttribute.
        valuesLabels != null || value != null ->
          Attribute2.ListAttribute(
              nameLabel = placeholder,
              valueLabels = valuesLabels,
              name = name,
              rowName = unit,
              values = value,
              group = groups
          )
        textValue != null && valueLabel != null ->
          Attribute2.TextAttribute(
              nameLabel = placeholder,
              valueLabel = valueLabel,
              name = name,
              rowName = unit,
              value = textValue,
              group = groups
          )
        numberValue != null && valueLabel != null ->
          Attribute2.NumberAttribute(
              nameLabel = placeholder,
              valueLabel = valueLabel,
              name = name,
              rowName = unit,
              value = numberValue,
              group = groups
          )
        booleanValue != null && valueLabel != null ->
          Attribute2.BooleanAttribute(
              nameLabel = placeholder,
              valueLabel = valueLabel,
              name = name,
              rowName = unit,
              value = booleanValue,
              group = groups
          )
        else -> null
      }
    } else null
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Attribute2?) {
    when {
      value == null -> {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes the "pu" key in both branches.
      value is Attribute2.ListAttribute -> {
        // List attributes write pl, vl, p, v, pu and g in that order, with vl and v as arrays.
        writer.beginObject()
        writer.name("pl")
        plAdapter.toJson(writer, value.nameLabel)
        writer.name("vl")
        vlAdapter.toJson(writer, value.valueLabels)
        writer.name("p")
        pAdapter.toJson(writer, value.name)
        writer.name("v")
        vAdapter.toJson(writer, value.values)
        writer.name("pu")
        puAdapter.toJson(writer, value.rowName)
        writer.name("g")
        groupsAdapter.toJson(writer, value.group)
        writer.endObject()
      }
      else -> {
        // Scalar attributes write pl, p and g first, then vl, v and pu from the subtype branch
        // below.
        writer.beginObject()
        writer.name("pl")
        plAdapter.toJson(writer, value.nameLabel)
        writer.name("p")
        pAdapter.toJson(writer, value.name)
        writer.name("g")
        groupsAdapter.toJson(writer, value.group)
        // A subtype other than these three ends up with only pl, p and g in its object.
        when {
          // Each branch writes v with the adapter that matches the subtype, so a number stays a
          // JSON number and a boolean stays a JSON boolean.
          value is Attribute2.BooleanAttribute -> {
            when {
              value != null -> {
                writer.name("vl")
                vlStringAdapter.toJson(writer, value.valueLabel)
                writer.name("v")
                vBooleanAdapter.toJson(writer, value.value)
                writer.name("pu")
                puAdapter.toJson(writer, value.rowName)
              }
            }
          }
          value is Attribute2.NumberAttribute -> {
            when {
              value != null -> {
                writer.name("vl")
                vlStringAdapter.toJson(writer, value.valueLabel)
                writer.name("v")
                vFloatAdapter.toJson(writer, value.value)
                writer.name("pu")
                puAdapter.toJson(writer, value.rowName)
              }
            }
          }
          value is Attribute2.TextAttribute -> {
            when {
              value != null -> {
                writer.name("vl")
                vlStringAdapter.toJson(writer, value.valueLabel)
                writer.name("v")
                vStringAdapter.toJson(writer, value.value)
                writer.name("pu")
                puAdapter.toJson(writer, value.rowName)
              }
            }
          }
        }
        writer.endObject()
      }
    }
  }
}
