/*
 * Converts Suggestion to and from a four-key JSON object, handing category and parent to adapters
 * Moshi supplies for the nested Suggestions types and count and key to its Int and String
 * adapters. No field is required, so fromJson accepts any object, and toJson names all four keys
 * in order and passes each value to the writer.
 */
package by.zalrezo.search.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SuggestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Suggestion>() {
  /**
   * The order here sets the indexes 0 to 3 matched in fromJson; reordering one without the other
   * would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "parent", "count",
      "key")

  /**
   * Each delegate adapter is looked up once, when this adapter is built, and reused for every read
   * and write.
   */
  private val nullableCategoryAdapter: JsonAdapter<Suggestions.Category?> =
      moshi.adapter(Suggestions.Category::class.java, emptySet(), "category")

  private val nullableParentAdapter: JsonAdapter<Suggestions.Parent?> =
      moshi.adapter(Suggestions.Parent::class.java, emptySet(), "parent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  public override fun fromJson(reader: JsonReader): Suggestion {
    var category: Suggestions.Category? = null
    var parent: Suggestions.Parent? = null
    var count: Int? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = nullableCategoryAdapter.fromJson(reader)
        }
        1 -> {
          parent = nullableParentAdapter.fromJson(reader)
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          key = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"key":"a","extra":1} the extra key is skipped and the result is Suggestion(null,
    // null, null, "a").
    return Suggestion(
        category = category,
        parent = parent,
        count = count,
        key = key
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Suggestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("parent")
    nullableParentAdapter.toJson(writer, value_.parent)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  /**
   * The capacity 32 equals the length of GeneratedJsonAdapter(Suggestion): 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Suggestion").append(')') }
}
