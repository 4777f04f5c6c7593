/*
 * Converts ParamJson to and from a JSON object with Moshi, mapping snake_case keys such as
 * variation_id onto its properties. The given Moshi supplies a delegate adapter for each property
 * type. fromJson sends each key to a delegate by the key's index in options, then builds the
 * result through a cached reflective constructor. toJson writes all ten keys back in a fixed
 * order.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParamJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParamJson>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on those
   * indices, so the order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variation_id", "name",
      "url_name", "type", "view", "labels", "values", "range", "required", "ui_component")

  /**
   * The required id is read from and written to the key variation_id; the last argument names the
   * property in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableParameterLabelsJsonAdapter: JsonAdapter<ParameterLabelsJson?> =
      moshi.adapter(ParameterLabelsJson::class.java, emptySet(), "labels")

  private val nullableListOfParameterValueItemAdapter: JsonAdapter<List<ParameterValueItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParameterValueItem::class.java),
      emptySet(), "values")

  private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
      emptySet(), "range")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

  private val nullableUiComponentJsonAdapter: JsonAdapter<UiComponentJson?> =
      moshi.adapter(UiComponentJson::class.java, emptySet(), "uiComponentJson")

  @Volatile
  private var constructorRef: Constructor<ParamJson>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ParamJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ParamJson {
    var id: Long? = null
    var name: String? = null
    var urlName: String? = null
    var type: String? = null
    var view: String? = null
    var labels: ParameterLabelsJson? = null
    var values: List<ParameterValueItem>? = null
    var range: Range? = null
    var isRequired: Boolean? = null
    var uiComponentJson: UiComponentJson? = null
    // A set bit tells the constructor to use that parameter's declared default, so all bits start
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A variation_id that is present but null fails here; a missing one fails later, when
          // the result is built.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "variation_id",
              reader)
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> urlName = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> {
          view = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (value 16), the fifth parameter, so view keeps the value read, even null,
          // instead of its default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> labels = nullableParameterLabelsJsonAdapter.fromJson(reader)
        6 -> values = nullableListOfParameterValueItemAdapter.fromJson(reader)
        7 -> range = nullableRangeAdapter.fromJson(reader)
        8 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        9 -> uiComponentJson = nullableUiComponentJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The types must match exactly: the ten property types, then the int mask and the marker that
    // select the constructor which applies defaults.
    val localConstructor: Constructor<ParamJson> = this.constructorRef ?: ParamJson::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, ParameterLabelsJson::class.java,
        List::class.java, Range::class.java, Boolean::class.javaObjectType,
        UiComponentJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // If a key repeats, the last value read is used.
    val result = localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "variation_id", reader),
        name,
        urlName,
        type,
        view,
        labels,
        values,
        range,
        isRequired,
        uiComponentJson,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ParamJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still given their names; whether they appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("variation_id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("url_name")
    nullableStringAdapter.toJson(writer, value.urlName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("view")
    nullableStringAdapter.toJson(writer, value.view)
    writer.name("labels")
    nullableParameterLabelsJsonAdapter.toJson(writer, value.labels)
    writer.name("values")
    nullableListOfParameterValueItemAdapter.toJson(writer, value.values)
    writer.name("range")
    nullableRangeAdapter.toJson(writer, value.range)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("ui_component")
    nullableUiComponentJsonAdapter.toJson(writer, value.uiComponentJson)
    writer.endObject()
  }
}
