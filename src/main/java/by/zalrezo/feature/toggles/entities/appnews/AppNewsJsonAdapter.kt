/*
 * Reads and writes AppNews as a JSON object through Moshi, with one delegate adapter per field
 * type, shared where types match: one String? adapter serves id, expireDate, imageURL and
 * backgroundColor. fromJson keeps every field in a local, and each of the eleven keys seen clears
 * its own bit in mask0. When the mask shows every key present, the primary constructor is called;
 * otherwise a cached reflective constructor receives the mask and supplies the class's defaults
 * for the rest. toJson writes all eleven keys in the same order as options.
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppNewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppNews>() {
  /**
   * Position n here is the selectName result and pairs with mask bit 1 shl n in fromJson; for
   * example, imageURL is index 5 and bit 0x20, so reordering means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "appNewsShowCount", "expireDate", "params", "accountParams",
      "imageURL", "closeButtonInToolbar", "backgroundColor", "title", "paragraphs",
      "buttons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Long type lets a JSON null come through as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "appNewsShowCount")

  private val nullableAppNewsParamsAdapter: JsonAdapter<AppNewsParams?> = moshi.adapter(AppNewsParams::class.java,
      emptySet(), "params")

  private val nullableAppNewsAccountParamsAdapter: JsonAdapter<AppNewsAccountParams?> = moshi.adapter(AppNewsAccountParams::class.java,
      emptySet(), "accountParams")

  /**
   * Backed by the primitive boolean, so a JSON null for closeButtonInToolbar throws in fromJson
   * rather than being read as false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "shouldShowCloseButton")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(LocalizedValue::class.java,
      emptySet(), "title")

  private val listOfAppNewsParagraphAdapter: JsonAdapter<List<AppNewsParagraph>> = moshi.adapter(Types.newParameterizedType(List::class.java, AppNewsParagraph::class.java),
      emptySet(), "paragraphs")

  private val listOfAppNewsButtonAdapter: JsonAdapter<List<AppNewsButton>> = moshi.adapter(Types.newParameterizedType(List::class.java, AppNewsButton::class.java),
      emptySet(), "buttons")

  /**
   * Resolved on the first read with a missing key and reused after that; volatile so the stored
   * reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<AppNews>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppNews)"

  override fun fromJson(reader: JsonReader): AppNews {
    var id: String? = null
    var appNewsShowCount: Long? = null
    var expireDate: String? = null
    var params: AppNewsParams? = null
    var accountParams: AppNewsAccountParams? = null
    var imageUrl: String? = null
    // This false is only a placeholder: if closeButtonInToolbar is absent, bit 0x40 stays set and
    // the constructor's own default replaces it.
    var shouldShowCloseButton: Boolean = false
    var backgroundColor: String? = null
    var title: LocalizedValue? = null
    var paragraphs: List<AppNewsParagraph>? = null
    var buttons: List<AppNewsButton>? = null
    // a cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          appNewsShowCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          expireDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          params = nullableAppNewsParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          accountParams = nullableAppNewsAccountParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // Null is rejected here even though an absent key is allowed and defaulted.
          shouldShowCloseButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldShowCloseButton", "closeButtonInToolbar", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          title = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // paragraphs and buttons may be left out but not sent as null; a null for either throws,
          // naming both the property and the JSON key.
          paragraphs = listOfAppNewsParagraphAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paragraphs", "paragraphs", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          buttons = listOfAppNewsButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons", "buttons", reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The eleven bits 0x1 to 0x400 sum to 2047, so -1 with all of them cleared is -2048; only then
    // is every local known to be set, which makes the casts of paragraphs and buttons valid.
    if (mask0 == -2048) {
      // all properties with defaults were present
      return AppNews(
          id = id,
          appNewsShowCount = appNewsShowCount,
          expireDate = expireDate,
          params = params,
          accountParams = accountParams,
          imageUrl = imageUrl,
          shouldShowCloseButton = shouldShowCloseButton,
          backgroundColor = backgroundColor,
          title = title,
          paragraphs = paragraphs as List<AppNewsParagraph>,
          buttons = buttons as List<AppNewsButton>
      )
    } else {
      // the synthetic constructor fills in the defaults for the missing properties
      val localConstructor: Constructor<AppNews> = this.constructorRef
          ?: AppNews::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, String::class.java, AppNewsParams::class.java,
              AppNewsAccountParams::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, LocalizedValue::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON with every key except buttons clears bits 0x1 to 0x200, leaving the mask
      // at -1 - 1023 = -1024, so only buttons takes its default; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id,
          appNewsShowCount,
          expireDate,
          params,
          accountParams,
          imageUrl,
          shouldShowCloseButton,
          backgroundColor,
          title,
          paragraphs,
          buttons,
          mask0,
          null
      )
    }
  }

  /**
   * Properties are written under their JSON names, imageUrl as imageURL and shouldShowCloseButton
   * as closeButtonInToolbar, so the output reads back through fromJson. Null values go through the
   * nullable adapters, and how they appear depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: AppNews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("appNewsShowCount")
    nullableLongAdapter.toJson(writer, value_.appNewsShowCount)
    writer.name("expireDate")
    nullableStringAdapter.toJson(writer, value_.expireDate)
    writer.name("params")
    nullableAppNewsParamsAdapter.toJson(writer, value_.params)
    writer.name("accountParams")
    nullableAppNewsAccountParamsAdapter.toJson(writer, value_.accountParams)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("closeButtonInToolbar")
    booleanAdapter.toJson(writer, value_.shouldShowCloseButton)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("title")
    nullableLocalizedValueAdapter.toJson(writer, value_.title)
    writer.name("paragraphs")
    listOfAppNewsParagraphAdapter.toJson(writer, value_.paragraphs)
    writer.name("buttons")
    listOfAppNewsButtonAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
