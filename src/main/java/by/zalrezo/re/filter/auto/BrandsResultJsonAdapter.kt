/*
 * Reads and writes BrandsResult, the outer object of a brands reply. Its single "result" key is
 * passed to a Brands adapter from Moshi, and any other key is skipped with its value.
 */
package by.zalrezo.re.filter.auto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "RedundantVisibilityModifier")
public class BrandsResultJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsResult>() {
  /**
   * The capacity 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "BrandsResult" and 1 for
   * ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BrandsResult").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableBrandsAdapter: JsonAdapter<Brands?> = moshi.adapter(Brands::class.java,
      emptySet(), "result")

  public override fun fromJson(reader: JsonReader): BrandsResult? {
    // Remains null if the reply has no "result" key, and the repository reads that as no brands.
    var result: Brands? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableBrandsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandsResult(
        result = result
    )
  }

  public override fun toJson(writer: JsonWriter, value: BrandsResult?) {
    // A null BrandsResult throws instead of producing JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableBrandsAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
