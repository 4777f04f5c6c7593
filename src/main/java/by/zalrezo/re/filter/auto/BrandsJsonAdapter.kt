/*
 * Reads and writes the Brands wrapper. Its one key, "brands", is handled by a List<Brand> adapter
 * from Moshi, which in turn parses each element as a Brand. Unknown keys are skipped.
 */
package by.zalrezo.re.filter.auto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "RedundantVisibilityModifier")
public class BrandsJsonAdapter(moshi: Moshi) : JsonAdapter<Brands>() {
  /**
   * The capacity 28 is 21 characters for "GeneratedJsonAdapter(", 6 for "Brands" and 1 for ")".
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Brands").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("brands")

  private val nullableListOfBrandAdapter: JsonAdapter<List<Brand>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(),
      "brands")

  public override fun fromJson(reader: JsonReader): Brands? {
    // Stays null when "brands" is missing; AutoBrandsRepository then stores an empty list.
    var brands: List<Brand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brands = nullableListOfBrandAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Brands(
        brands = brands
    )
  }

  public override fun toJson(writer: JsonWriter, value: Brands?) {
    // Writing a null Brands throws; the caller must wrap the adapter in nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    nullableListOfBrandAdapter.toJson(writer, value.brands)
    writer.endObject()
  }
}
