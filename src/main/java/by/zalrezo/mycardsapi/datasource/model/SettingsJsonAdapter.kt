/*
 * Converts Settings to and from JSON objects with snake_case keys, handing each value to a Moshi
 * adapter for Int, String or SaveCardToggle obtained once in the constructor. Reading records in a
 * bitmask which of the seven keys appeared. If every key appeared, it builds Settings directly;
 * otherwise it goes through a reflected defaults constructor, which is cached in constructorRef.
 * Writing emits all seven keys in a fixed order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
  /**
   * selectName returns the position of the matched name in this list, so this order must match the
   * when branches in fromJson; for example, "language" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_return",
      "decline_url", "fail_url", "language", "notification_url", "save_card_toggle",
      "success_url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "autoReturn")

  /**
   * This one String adapter serves all five URL and language properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "declineUrl")

  private val nullableSaveCardToggleAdapter: JsonAdapter<SaveCardToggle?> =
      moshi.adapter(SaveCardToggle::class.java, emptySet(), "saveCardToggle")

  @Volatile
  private var constructorRef: Constructor<Settings>? = null

  override fun fromJson(reader: JsonReader): Settings {
    var autoReturn: Int? = null
    var declineUrl: String? = null
    var failUrl: String? = null
    var language: String? = null
    var notificationUrl: String? = null
    var saveCardToggle: SaveCardToggle? = null
    var successUrl: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          autoReturn = nullableIntAdapter.fromJson(reader)
          // A key given as JSON null still clears its bit, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          declineUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          failUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          notificationUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          saveCardToggle = nullableSaveCardToggleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          successUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with its name so the reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven low bits cleared means every key was present; for example, a body holding only
    // auto_return and language leaves mask0 at 0xfffffff6 and takes the other branch.
    if (mask0 == 0xffffff80.toInt()) {
      return Settings(
          autoReturn = autoReturn,
          declineUrl = declineUrl,
          failUrl = failUrl,
          language = language,
          notificationUrl = notificationUrl,
          saveCardToggle = saveCardToggle,
          successUrl = successUrl
      )
    } else {
      // Some properties are missing, let the defaults constructor fill them in.
      val localConstructor: Constructor<Settings> = this.constructorRef
          ?: Settings::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              SaveCardToggle::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed as the defaults bitmask, whose set bits select default values for the
      // absent parameters, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          autoReturn,
          declineUrl,
          failUrl,
          language,
          notificationUrl,
          saveCardToggle,
          successUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Settings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A name is written for every property whatever its value, in the same order as the options
    // list.
    writer.beginObject()
    writer.name("auto_return")
    nullableIntAdapter.toJson(writer, value_.autoReturn)
    writer.name("decline_url")
    nullableStringAdapter.toJson(writer, value_.declineUrl)
    writer.name("fail_url")
    nullableStringAdapter.toJson(writer, value_.failUrl)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("notification_url")
    nullableStringAdapter.toJson(writer, value_.notificationUrl)
    writer.name("save_card_toggle")
    nullableSaveCardToggleAdapter.toJson(writer, value_.saveCardToggle)
    writer.name("success_url")
    nullableStringAdapter.toJson(writer, value_.successUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Settings").append(')')
  }
}
