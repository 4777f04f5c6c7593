/*
 * Converts TotalSalesResponse to and from JSON with the keys "settings" and "total_sales", handing
 * each nested object to its own adapter obtained from Moshi. A missing key leaves its field null,
 * and unknown keys are skipped. No check in this adapter throws for absent data, but an error
 * raised by a nested adapter still ends the read.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TotalSalesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalSalesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings", "total_sales")

  private val nullableTotalSalesSettingsAdapter: JsonAdapter<TotalSalesSettings?> =
      moshi.adapter(TotalSalesSettings::class.java, emptySet(), "settings")

  private val nullableTotalSalesCountResponseAdapter: JsonAdapter<TotalSalesCountResponse?> =
      moshi.adapter(TotalSalesCountResponse::class.java, emptySet(), "totalSales")

  public override fun fromJson(reader: JsonReader): TotalSalesResponse {
    var settings: TotalSalesSettings? = null
    var totalSales: TotalSalesCountResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> settings = nullableTotalSalesSettingsAdapter.fromJson(reader)
        // This delegates to the count adapter, so a bad entry inside total_sales fails this whole
        // parse.
        1 -> totalSales = nullableTotalSalesCountResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalSalesResponse(
        settings = settings,
        totalSales = totalSales
    )
  }

  /**
   * Only a null top-level value throws; null nested fields are passed on to their own adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: TotalSalesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    nullableTotalSalesSettingsAdapter.toJson(writer, value_.settings)
    writer.name("total_sales")
    nullableTotalSalesCountResponseAdapter.toJson(writer, value_.totalSales)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TotalSalesResponse").append(')') }
}
