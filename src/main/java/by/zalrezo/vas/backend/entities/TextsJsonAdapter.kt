/*
 * Converts Texts to and from JSON objects with Moshi. Reading tracks in a bitmask which of the
 * five keys appeared and rejects explicit JSON nulls. It then uses the primary constructor when
 * all keys were present, or a cached reflective defaults constructor otherwise. Writing emits the
 * five keys in a fixed order.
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

class TextsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Texts>() {
  /**
   * Indexes returned by selectName follow this order and must match the when branches and mask
   * bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkbox_note",
      "checkbox_title", "note", "rules", "title")

  /**
   * Shared by checkboxNote, checkboxTitle, note and title.
   */
  private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "checkboxNote")

  /**
   * Built as a parameterized MutableList type so Moshi resolves a list adapter whose elements use
   * the LocalizedValue adapter.
   */
  private val listOfLocalizedValueAdapter: JsonAdapter<List<LocalizedValue>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LocalizedValue::class.java), emptySet(), "rules")

  @Volatile
  private var constructorRef: Constructor<Texts>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Texts").append(')')
    }

  override fun fromJson(reader: JsonReader): Texts {
    var checkboxNote: LocalizedValue? = null
    var checkboxTitle: LocalizedValue? = null
    var note: LocalizedValue? = null
    var rules: List<LocalizedValue>? = null
    var title: LocalizedValue? = null
    // Five low bits, one per key; bit i is cleared when key i is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws from Util.unexpectedNull, naming both the property and the key;
          // only a missing key falls back to the default.
          checkboxNote = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkboxNote",
              "checkbox_note", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          checkboxTitle = localizedValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkboxTitle", "checkbox_title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          note = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rules = listOfLocalizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
              "rules", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          title = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Every field was read: the primary constructor can be used directly.
    if (mask0 == 0xffffffe0.toInt()) {
      // The casts succeed because each bit is cleared only after a non-null value is assigned.
      return Texts(
          checkboxNote = checkboxNote as LocalizedValue,
          checkboxTitle = checkboxTitle as LocalizedValue,
          note = note as LocalizedValue,
          rules = rules as List<LocalizedValue>,
          title = title as LocalizedValue
      )
    }
    // Some fields are missing: the synthetic defaults constructor fills them in from the mask.
    val localConstructor = this.constructorRef ?:
        Texts::class.java.getDeclaredConstructor(LocalizedValue::class.java,
        LocalizedValue::class.java, LocalizedValue::class.java, List::class.java,
        LocalizedValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Example: a body with only title clears bit 4, leaving 0xffffffef; bits 0 to 3 stay set, so
    // the first four properties take their defaults.
    return localConstructor.newInstance(checkboxNote, checkboxTitle, note, rules, title, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Texts?) {
    // Null values are rejected; wrap the adapter with nullSafe() to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkbox_note")
    localizedValueAdapter.toJson(writer, value_.checkboxNote)
    writer.name("checkbox_title")
    localizedValueAdapter.toJson(writer, value_.checkboxTitle)
    writer.name("note")
    localizedValueAdapter.toJson(writer, value_.note)
    writer.name("rules")
    listOfLocalizedValueAdapter.toJson(writer, value_.rules)
    writer.name("title")
    localizedValueAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
