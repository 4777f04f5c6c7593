/*
 * Converts TotalSalesCountResponse to and from JSON with the keys "byn" and "total_byn". Each
 * element of the list is handed to the per-year adapter obtained from Moshi, so a missing or null
 * field in any entry fails the whole read. Unknown keys are skipped, and the values are gathered
 * in locals before the object is built.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TotalSalesCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalSalesCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("byn", "total_byn")

  private val listOfTotalSalesCountByYearResponseAdapter:
      JsonAdapter<List<TotalSalesCountByYearResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TotalSalesCountByYearResponse::class.java),
      emptySet(), "byn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "totalByn")

  public override fun fromJson(reader: JsonReader): TotalSalesCountResponse {
    var byn: List<TotalSalesCountByYearResponse>? = null
    var totalByn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws, while a missing byn key ends up as an empty list below.
        0 -> byn = listOfTotalSalesCountByYearResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("byn", "byn", reader)
        // total_byn may be null or absent, and either way totalByn stays null.
        1 -> totalByn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalSalesCountResponse(
        byn = byn ?: emptyList(),
        totalByn = totalByn
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TotalSalesCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("byn")
    listOfTotalSalesCountByYearResponseAdapter.toJson(writer, value_.byn)
    writer.name("total_byn")
    // A null totalByn is passed to the writer, which by default drops the name unless
    // serializeNulls is on.
    nullableStringAdapter.toJson(writer, value_.totalByn)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TotalSalesCountResponse").append(')') }
}
