/*
 * Reads and writes PromoPopupConfig with Moshi, keeping a bit mask of which defaulted parameters
 * appeared in the JSON. id and showCount are required and are checked after the object ends, while
 * title, body, buttonText and action may be absent. If all four optional keys were present, the
 * regular constructor is called. Otherwise a cached reflective call to Kotlin's synthetic defaults
 * constructor fills the missing ones with their declared defaults.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoPopupConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromoPopupConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "showCount", "title", "body",
      "buttonText", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showTime")

  /**
   * Shared by title and buttonText, which both hold a nullable LocalizedValue.
   */
  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

  private val listOfLocalizedValueGenericOfSpanContentAdapter:
      JsonAdapter<List<LocalizedValueGeneric<SpanContent>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java)),
          emptySet(), "body")

  private val nullableActionDataAdapter: JsonAdapter<ActionData?> =
      moshi.adapter(ActionData::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): PromoPopupConfig? {
    var title: LocalizedValue? = null
    // Bits 2 to 5 match the parameter positions of title, body, button and action. id and showTime
    // have no default, so they have no bit.
    var _mask0 = -1
    var id: String? = null
    var showTime: Int? = null
    var body: List<LocalizedValueGeneric<SpanContent>>? = null
    var button: LocalizedValue? = null
    var action: ActionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader))
        1 -> {
          val tmp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime", "showCount", reader)
          showTime =  tmp
        }
        2 -> {
          // An explicit JSON null is allowed here and still clears bit 2, so the result holds that
          // null rather than the default.
          title = nullableLocalizedValueAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike title, an explicit null for body throws, because the list itself is non-null.
          body = (listOfLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("body", "body", reader))
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          button = nullableLocalizedValueAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          action = nullableActionDataAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: PromoPopupConfig? = null
    // 0xffffffc3 is -1 with bits 2 to 5 cleared. Example: JSON with only id, showCount and title
    // gives 0xfffffffb, so the reflective path runs, body becomes an empty list, and button and
    // action become null.
    if (_mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = PromoPopupConfig(
          id ?: throw Util.missingProperty("id", "id", reader),
          showTime ?: throw Util.missingProperty("showTime", "showCount", reader),
          title,
          body as List<LocalizedValueGeneric<SpanContent>>,
          button,
          action
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          PromoPopupConfig::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            LocalizedValue::class.java,
            List::class.java,
            LocalizedValue::class.java,
            ActionData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, so a
      // null body passed here with bit 3 still set is never used. The trailing null fills the
      // marker parameter.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          showTime ?: throw Util.missingProperty("showTime", "showCount", reader),
          title,
          body,
          button,
          action,
          _mask0,
          null
      )
    }
    return result
  }

  /**
   * Cached after the first reflective lookup so that later reads skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<PromoPopupConfig>? = null

  /**
   * All six keys are written every time, and a null title, button or action is handed to the
   * nullable adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: PromoPopupConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("showCount")
    intAdapter.toJson(writer, value.showTime)
    writer.name("title")
    nullableLocalizedValueAdapter.toJson(writer, value.title)
    writer.name("body")
    listOfLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value.body)
    writer.name("buttonText")
    nullableLocalizedValueAdapter.toJson(writer, value.button)
    writer.name("action")
    nullableActionDataAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("PromoPopupConfig")
    append(')')
  }
}
