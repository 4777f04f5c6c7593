/*
 * Converts AppNewsButton to and from a JSON object through Moshi, with each field handled by a
 * per-type adapter built once in the constructor. Reading matches keys by their position in
 * options, stores each value in a local and clears a mask bit for every field that has a default.
 * After the object closes, the mask picks the path: the primary constructor when every defaultable
 * key was seen, otherwise a reflective constructor that takes the mask and fills the gaps. Writing
 * emits all five keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppNewsButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppNewsButton>() {
  /**
   * The index in this list is what selectName returns, so the order must match the when branches
   * in fromJson; these are JSON names, not property names, since title feeds text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "backgroundColor", "borderColor", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java,
      emptySet(), "text")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "backgroundColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "borderColor")

  private val nullableActionDataAdapter: JsonAdapter<ActionData?> = moshi.adapter(ActionData::class.java,
      emptySet(), "action")

  /**
   * Looked up on the first read that misses a defaultable key and reused afterwards; volatile so
   * other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<AppNewsButton>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppNewsButton)"

  override fun fromJson(reader: JsonReader): AppNewsButton {
    var id: String? = null
    var text: LocalizedValue? = null
    var backgroundColor: List<String>? = null
    var borderColor: String? = null
    var action: ActionData? = null
    // a cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for id throws rather than falling back to the empty-string default; only
          // an absent key gets the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        // text has no default, so it clears no mask bit and bit 0x2 stays set whatever the input.
        1 -> text = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "title", reader)
        2 -> {
          backgroundColor = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          borderColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          action = nullableActionDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown keys are consumed, name and value, so the loop can move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x1, 0x4, 0x8 and 0x10 cleared is -1 - 29 = -30, and bit 0x2 stays set for
    // text, so this equals all four defaultable keys present.
    if (mask0 == -30) {
      // all properties with defaults were present
      return AppNewsButton(
          id = id as String,
          text = text ?: throw Util.missingProperty("text", "title", reader),
          backgroundColor = backgroundColor,
          borderColor = borderColor,
          action = action
      )
    } else {
      // the synthetic constructor fills in the defaults for the missing properties
      val localConstructor: Constructor<AppNewsButton> = this.constructorRef
          ?: AppNewsButton::class.java.getDeclaredConstructor(String::class.java,
              LocalizedValue::class.java, List::class.java, String::class.java,
              ActionData::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Mask bits still set mark parameters that the constructor replaces with their defaults; for
      // example, JSON with only title leaves the mask at -1, so id becomes the empty string. The
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          text ?: throw Util.missingProperty("text", "title", reader),
          backgroundColor,
          borderColor,
          action,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppNewsButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    localizedValueAdapter.toJson(writer, value_.text)
    writer.name("backgroundColor")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("borderColor")
    nullableStringAdapter.toJson(writer, value_.borderColor)
    writer.name("action")
    nullableActionDataAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
