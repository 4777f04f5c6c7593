/*
 * Converts ParameterValueItem to and from JSON, mapping image_url to imageUrl and passing the
 * other keys through by name. Reading requires "value" and leaves labels null when it is absent. A
 * bit mask records which of the defaulted fields appeared. When all three defaulted fields are
 * present, the normal constructor is called. Otherwise Kotlin's default-argument constructor is
 * called through reflection, so the absent fields get their declared defaults.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParameterValueItemJsonAdapter(moshi: Moshi) : JsonAdapter<ParameterValueItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "labels", "image_url",
      "hint", "isNew")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "labels")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNew")

  @Volatile
  private var constructorRef: Constructor<ParameterValueItem>? = null

  override fun fromJson(reader: JsonReader): ParameterValueItem? {
    var value_: String? = null
    var labels: LocalizedValue? = null
    var imageUrl: String? = null
    var hint: LocalizedValue? = null
    var isNew: Boolean? = false
    // All bits start set. Bit 2 is imageUrl, bit 3 is hint and bit 4 is isNew, matching their
    // constructor parameter positions, and a cleared bit means the key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for value throws at once, while a value that never appears throws later
        // through missingProperty.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> labels = nullableLocalizedValueAdapter.fromJson(reader)
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4), even when the JSON value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hint = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16 = 28), so this branch runs only
    // when every defaulted key was present.
    if (mask0 == 0xffffffe3.toInt()) {
      return ParameterValueItem(
          value = value_ ?: throw Util.missingProperty("value__", "value", reader),
          labels = labels,
          imageUrl = imageUrl,
          hint = hint,
          isNew = isNew!!
      )
    } else {
      // Example: JSON with only value and isNew leaves mask0 at 0xffffffef. Bits 2 and 3 stay set,
      // so imageUrl and hint take their null defaults.
      val localConstructor: Constructor<ParameterValueItem>? = constructorRef
          ?: ParameterValueItem::class.java.getDeclaredConstructor(String::class.java,
              LocalizedValue::class.java, String::class.java, LocalizedValue::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  constructorRef = it
              }
      // isNew is never null here, because it starts as false and a JSON null throws.
      return localConstructor!!.newInstance(
          value_ ?: throw Util.missingProperty("value__", "value", reader),
          //labels
          labels,
          //imageUrl
          imageUrl,
          //hint
          hint,
          //isNew
          isNew,
          //mask0
          mask0,
          //DefaultConstructorMarker
          null)
      }

    }
  override fun toJson(writer: JsonWriter, value_: ParameterValueItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("labels")
    nullableLocalizedValueAdapter.toJson(writer, value_.labels)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("hint")
    nullableLocalizedValueAdapter.toJson(writer, value_.hint)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.endObject()
    }
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ParameterValueItem").append(')')
    }
}
