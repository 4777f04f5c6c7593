/*
 * Turns a JSON object into a DeliveryCityResponse and back, reading keys in any order and writing
 * them in a fixed one. Reading collects each known key into a nullable local and skips unknown
 * keys. It builds the object only after the closing brace is consumed. Both directions share one
 * String adapter, so every field is handled the same way.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryCityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryCityResponse>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the when
   * branches 0 to 5 must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "region",
      "district", "village_council", "settlement_type")

  /**
   * A single adapter with no qualifier annotations serves all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DeliveryCityResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DeliveryCityResponse {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var region: String? = null
    var district: String? = null
    var villageCouncil: String? = null
    var settlementType: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins; a name not in options yields -1.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A key given as JSON null fails here at once, naming both the Kotlin property and the
          // JSON key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          region = stringAdapter.fromJson(reader)
          if (region == null) {
            throw Util.unexpectedNull("region", "region", reader)
          }
        }
        3 -> {
          district = stringAdapter.fromJson(reader)
          if (district == null) {
            throw Util.unexpectedNull("district", "district", reader)
          }
        }
        4 -> {
          villageCouncil = stringAdapter.fromJson(reader)
          if (villageCouncil == null) {
            throw Util.unexpectedNull("villageCouncil", "village_council", reader)
          }
        }
        5 -> {
          settlementType = stringAdapter.fromJson(reader)
          if (settlementType == null) {
            throw Util.unexpectedNull("settlementType", "settlement_type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, an extra "population": 5 is dropped whole, so added server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the object leave their local null, and that fails here rather than in the
    // loop; an object lacking district fails only after it has been read in full.
    return DeliveryCityResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        district = district ?: throw Util.missingProperty("district", "district", reader),
        villageCouncil = villageCouncil ?: throw Util.missingProperty("villageCouncil",
            "village_council", reader),
        settlementType = settlementType ?: throw Util.missingProperty("settlementType",
            "settlement_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryCityResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("district")
    stringAdapter.toJson(writer, value.district)
    writer.name("village_council")
    stringAdapter.toJson(writer, value.villageCouncil)
    writer.name("settlement_type")
    stringAdapter.toJson(writer, value.settlementType)
    writer.endObject()
  }
}
