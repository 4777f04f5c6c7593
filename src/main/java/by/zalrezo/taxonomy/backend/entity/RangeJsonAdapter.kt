/*
 * Converts Range to and from a JSON object with the keys "step", "lower", "upper", "defaultLower"
 * and "defaultUpper", all of them optional. One nullable integer adapter handles every key.
 * fromJson has no required fields, so it never reports a missing property. An empty object {}
 * yields a Range with all five values null.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
  private val options: JsonReader.Options = JsonReader.Options.of("step", "lower", "upper", "defaultLower", "defaultUpper")

  /**
   * javaObjectType requests the boxed Integer type, so a JSON null is accepted and stored as null.
   * One adapter instance serves all five fields because they share a type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "step")

  override fun fromJson(reader: JsonReader): Range {
    var step: Int? = null
    var lower: Int? = null
    var upper: Int? = null
    var defaultLower: Int? = null
    var defaultUpper: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each index matches the position of its key in options, so a new key must be appended in
      // both places in the same order.
      when (reader.selectName(options)) {
        0 -> step = nullableIntAdapter.fromJson(reader)
        1 -> lower = nullableIntAdapter.fromJson(reader)
        2 -> upper = nullableIntAdapter.fromJson(reader)
        3 -> defaultLower = nullableIntAdapter.fromJson(reader)
        4 -> defaultUpper = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Range(
        step = step,
        lower = lower,
        upper = upper,
        defaultLower = defaultLower,
        defaultUpper = defaultUpper
    )
  }

  override fun toJson(writer: JsonWriter, value_: Range?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in a fixed order, including null ones. Whether those null entries
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("step")
    nullableIntAdapter.toJson(writer, value_.step)
    writer.name("lower")
    nullableIntAdapter.toJson(writer, value_.lower)
    writer.name("upper")
    nullableIntAdapter.toJson(writer, value_.upper)
    writer.name("defaultLower")
    nullableIntAdapter.toJson(writer, value_.defaultLower)
    writer.name("defaultUpper")
    nullableIntAdapter.toJson(writer, value_.defaultUpper)
    writer.endObject()
  }

  /**
   * The prefix is 21 characters, "Range" is 5 and the closing parenthesis is 1, which makes 27.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Range").append(')')
  }
}
