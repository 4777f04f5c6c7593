/*
 * Converts SeparateVasButtonConfig to and from JSON objects through Moshi, handing each property
 * to a per-type adapter that is resolved once from the Moshi instance. fromJson accepts the keys
 * in any order and records in a bit mask which of the five keys appeared. When all five appeared
 * it calls the primary constructor; otherwise it calls the Kotlin default-arguments constructor
 * with that mask, so the missing properties get their declared defaults. toJson always writes all
 * five keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SeparateVasButtonConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeparateVasButtonConfig>() {
  /**
   * selectName returns the position of a key in this list, so the branches 0 to 4 in fromJson must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "textColor", "label",
      "isShown", "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isShown")

  private val nullableInfoRemoteConfigResponseAdapter: JsonAdapter<InfoRemoteConfigResponse?> =
      moshi.adapter(InfoRemoteConfigResponse::class.java, emptySet(), "info")

  /**
   * Looked up on the first object that lacks some key, then reused. Volatile publishes the cached
   * value to other threads, and if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SeparateVasButtonConfig>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SeparateVasButtonConfig").append(')') }

  public override fun fromJson(reader: JsonReader): SeparateVasButtonConfig {
    var id: String? = null
    var textColor: String? = null
    var label: LocalizedValue? = null
    var isShown: Boolean? = false
    var info: InfoRemoteConfigResponse? = null
    // Bits 0 to 4 start set, and clearing bit n marks key n as read. For example, with only id and
    // isShown present, the mask is -1 and not 1 and not 8, which gives 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property throws here instead of falling back to
          // the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // An explicit null is kept and still clears the bit, so the default is not applied.
          label = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown", "isShown",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          info = nullableInfoRemoteConfigResponseAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has exactly the low five bits cleared, meaning every key was read at least once.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every property was read, so the primary constructor can be called directly.
      return SeparateVasButtonConfig(
        id = id!!,
        textColor = textColor!!,
        label = label,
        isShown = isShown!!,
        info = info
      )
    } else {
      val localConstructor: Constructor<SeparateVasButtonConfig> = this.constructorRef ?:
          SeparateVasButtonConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, LocalizedValue::class.java, Boolean::class.javaPrimitiveType,
          InfoRemoteConfigResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the five properties, then the mask, then null for the marker parameter.
      // Unread properties are passed as null or false placeholders that the mask tells the
      // constructor to replace.
      return localConstructor.newInstance(
        id,
        textColor,
        label,
        isShown,
        info,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SeparateVasButtonConfig?) {
    // Only non-null values are accepted here; a null value needs the adapter wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("label")
    nullableLocalizedValueAdapter.toJson(writer, value.label)
    writer.name("isShown")
    booleanAdapter.toJson(writer, value.isShown)
    writer.name("info")
    nullableInfoRemoteConfigResponseAdapter.toJson(writer, value.info)
    writer.endObject()
  }
}
