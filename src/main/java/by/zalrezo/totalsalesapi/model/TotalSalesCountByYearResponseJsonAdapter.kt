/*
 * Converts TotalSalesCountByYearResponse to and from a JSON object with the keys "total" and
 * "year". fromJson accepts the keys in any order and gathers them in nullable locals while
 * skipping unknown keys. It builds the object only after the closing brace, so a missing key or an
 * explicit null makes the read fail. toJson always writes both keys.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TotalSalesCountByYearResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalSalesCountByYearResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "year")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")

  public override fun fromJson(reader: JsonReader): TotalSalesCountByYearResponse {
    var total: String? = null
    var year: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for total and 1 for year, or -1 for any
      // other name.
      when (reader.selectName(options)) {
        // A key that is present but null throws here, while an absent key is caught later by
        // missingProperty.
        0 -> total = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("total", "total", reader)
        1 -> year = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("year", "year", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalSalesCountByYearResponse(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TotalSalesCountByYearResponse?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("year")
    stringAdapter.toJson(writer, value_.year)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TotalSalesCountByYearResponse").append(')') }
}
