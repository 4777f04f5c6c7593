/*
 * Converts TotalSalesSettings to and from a JSON object with the single key "show_total_sales".
 * fromJson skips unknown keys and rejects an explicit null. A missing key falls back to true,
 * which matches the class default. toJson always writes the key with the current value.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TotalSalesSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalSalesSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("show_total_sales")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showTotalSales")

  public override fun fromJson(reader: JsonReader): TotalSalesSettings {
    var showTotalSales: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"show_total_sales": null} throws, but {} yields showTotalSales = true.
        0 -> showTotalSales =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTotalSales",
            "show_total_sales", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalSalesSettings(
        showTotalSales = showTotalSales ?: true
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TotalSalesSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_total_sales")
    booleanAdapter.toJson(writer, value_.showTotalSales)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TotalSalesSettings").append(')') }
}
