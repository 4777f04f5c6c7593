/*
 * Converts between a JSON object with keys ru, ru_pred, by and by_pred and a Labels value, reading
 * every key through one shared nullable String adapter. fromJson collects the values together with
 * a bitmask of which keys appeared. It then builds Labels through the primary constructor when all
 * four keys appeared. Otherwise it uses Kotlin's default-argument constructor, which it looks up
 * by reflection once and caches in constructorRef. toJson writes the four keys in the same order.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class LabelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Labels>() {
  /**
   * A key's position in this list is the index selectName returns, so the order must match
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ru", "ru_pred", "by", "by_pred")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ru")

  @Volatile
  private var constructorRef: Constructor<Labels>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Labels").append(')')
  }

  override fun fromJson(reader: JsonReader): Labels? {
    var result_ru: String? = null
    var result_ruPred: String? = null
    var result_by: String? = null
    var result_byPred: String? = null
    // Starts with all bits set, and each key read clears its bit, so bit 0 stays set only if ru
    // was absent. A set bit tells the default-argument constructor to use that parameter's default
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result_ru = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            result_ruPred = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            result_by = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            result_byPred = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all four keys leaves exactly 0xfffffff0; a missing ru_pred leaves 0xfffffff2 and
    // takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return Labels(
        ru = result_ru,
        ruPred = result_ruPred,
        by = result_by,
        byPred = result_byPred
      )
    } else {
      val localConstructor: Constructor<Labels> = this.constructorRef ?:
          Labels::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        result_ru,
        result_ruPred,
        result_by,
        result_byPred,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Labels?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ru")
    nullableStringAdapter.toJson(writer, value_.ru)
    writer.name("ru_pred")
    nullableStringAdapter.toJson(writer, value_.ruPred)
    writer.name("by")
    nullableStringAdapter.toJson(writer, value_.by)
    writer.name("by_pred")
    nullableStringAdapter.toJson(writer, value_.byPred)
    writer.endObject()
  }
}
