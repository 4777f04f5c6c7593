/*
 * Reads and writes RegionsResponse, where status and regions are both required. fromJson collects
 * the two values and skips unknown keys, and the constructor call at the end checks that both were
 * found. Region entries go through a list adapter obtained from Moshi for LegacyRegion.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class RegionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "regions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfLegacyRegionAdapter: JsonAdapter<List<LegacyRegion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegacyRegion::class.java),
      emptySet(), "regions")

  public override fun fromJson(reader: JsonReader): RegionsResponse {
    var status: String? = null
    var regions: List<LegacyRegion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once through Util.unexpectedNull, before
        // the missing-property check runs.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> regions = listOfLegacyRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "regions", "regions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so Util.missingProperty throws; a repeated
    // key keeps its last value.
    return RegionsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        regions = regions ?: throw Util.missingProperty("regions", "regions", reader)
    )
  }

  /**
   * Writes status before regions; a null value_ throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RegionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("regions")
    listOfLegacyRegionAdapter.toJson(writer, value_.regions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegionsResponse").append(')')
    }
}
