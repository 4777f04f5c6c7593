/*
 * Reads and writes VinResponse, whose report property travels under the JSON key order. fromJson
 * hands the nested object to Moshi's adapter for Report and skips unknown names. The key must be
 * present and non-null. toJson writes that single key back.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order")

  private val reportAdapter: JsonAdapter<Report> = moshi.adapter(Report::class.java, emptySet(),
      "report")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): VinResponse {
    var report: Report? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null order value throws unexpectedNull, which reports both the property name report
        // and the JSON name order.
        0 -> report = this.reportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report",
            "order", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so no mask or synthetic constructor is needed; an absent key
    // throws missingProperty here.
    return VinResponse(
        report = report ?: throw Util.missingProperty("report", "order", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: VinResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    this.reportAdapter.toJson(writer, value_.report)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("VinResponse").append(')') }
}
