/*
 * Converts Settings to and from JSON objects with Moshi, delegating values to per-type adapters
 * resolved once from the Moshi instance. Reading records in a bitmask which keys appeared, then
 * calls the primary constructor if all did, or otherwise a reflective defaults constructor cached
 * across calls. Writing emits all seven keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Settings>() {
  /**
   * Key order here fixes the indexes that selectName returns, so it must stay aligned with the
   * when branches and with the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_return",
      "decline_url", "fail_url", "language", "notification_url", "save_card_toggle", "success_url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "autoReturn")

  /**
   * Shared by all five String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "declineUrl")

  private val nullableSaveCardToggleAdapter: JsonAdapter<SaveCardToggle?> =
      moshi.adapter(SaveCardToggle::class.java, emptySet(), "saveCardToggle")

  /**
   * Cached on the first read that lacks a key; volatile so the cached value is visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<Settings>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')')
    }

  override fun fromJson(reader: JsonReader): Settings {
    var autoReturn: Int? = null
    var declineUrl: String? = null
    var failUrl: String? = null
    var language: String? = null
    var notificationUrl: String? = null
    var saveCardToggle: SaveCardToggle? = null
    var successUrl: String? = null
    // Starts with all bits set, and reading key i clears bit i. Example: a body with only
    // auto_return and language clears bits 0 and 3, leaving 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit; the property then ends up null, which
          // equals its default here.
          autoReturn = nullableIntAdapter.fromJson(reader)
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
      }
    }
    reader.endObject()
    // Every field was read: the primary constructor can be used directly.
    if (mask0 == 0xffffff80.toInt()) {
      return Settings(autoReturn, declineUrl, failUrl, language, notificationUrl, saveCardToggle,
          successUrl)
    }
    // Some fields are missing: the synthetic defaults constructor fills them in from the mask.
    val localConstructor = this.constructorRef ?:
        Settings::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        SaveCardToggle::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Set bits tell the synthetic constructor to use the declared default for that parameter, and
    // the trailing null fills the marker parameter. For the mask above, declineUrl, failUrl,
    // notificationUrl, saveCardToggle and successUrl take defaults.
    return localConstructor.newInstance(autoReturn, declineUrl, failUrl, language, notificationUrl,
        saveCardToggle, successUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Settings?) {
    // Null values are rejected; callers that need them wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
}
