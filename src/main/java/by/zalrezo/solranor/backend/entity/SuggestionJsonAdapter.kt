/*
 * Reads and writes Suggestion as a JSON object with the keys category, parent and count. The
 * constructor takes the nested adapters from the given Moshi once. fromJson matches each key
 * against the prebuilt options table and passes the value to the matching adapter, and toJson
 * writes all three keys in a fixed order.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is category, 1 is parent, 2
   * is count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "parent", "count")


  private val nullableCategoryAdapter: JsonAdapter<Suggestions.Category?> =
      moshi.adapter(Suggestions.Category::class.java, emptySet(), "category")

  private val nullableParentAdapter: JsonAdapter<Suggestions.Parent?> =
      moshi.adapter(Suggestions.Parent::class.java, emptySet(), "parent")

  /**
   * javaObjectType gives the boxed Integer type, so a JSON null can be read as a null count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("Suggestion").append(')').toString()

  public override fun fromJson(reader: JsonReader): Suggestion {
    var category: Suggestions.Category? = null
    var parent: Suggestions.Parent? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // category
          category = nullableCategoryAdapter.fromJson(reader)
        }
      1 -> {
          // parent
          parent = nullableParentAdapter.fromJson(reader)
        }
      2 -> {
          // count
          count = nullableIntAdapter.fromJson(reader)
        }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice overwrites the earlier value, so the last one wins; absent keys
    // leave their field null.
    return Suggestion(
        category = category,
        parent = parent,
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, value: Suggestion?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when a field is null; the nested adapter receives the null value.
    writer.beginObject()
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value.category)
    writer.name("parent")
    nullableParentAdapter.toJson(writer, value.parent)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
