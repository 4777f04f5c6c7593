/*
 * Parses the city search reply into DeliveryCitiesResponse and writes it back as an object with a
 * single cities key. Entries go through whatever adapter Moshi resolves for DeliveryCityResponse,
 * so the shape of each city and its required fields are governed there.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryCitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryCitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cities")

  /**
   * This adapter is built once per instance and reused for every parse.
   */
  private val listOfDeliveryCityResponseAdapter:
      JsonAdapter<List<by.zalrezo.delivery.datasource.model.DeliveryCityResponse>> =
          moshi.adapter<List<by.zalrezo.delivery.datasource.model.DeliveryCityResponse>>(Types.newParameterizedType(List::class.java,
          by.zalrezo.delivery.datasource.model.DeliveryCityResponse::class.java), emptySet(), "cities")

  override fun fromJson(reader: JsonReader): by.zalrezo.delivery.datasource.model.DeliveryCitiesResponse {
    var cities: List<by.zalrezo.delivery.datasource.model.DeliveryCityResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If cities appears twice, the second list replaces the first; a null value throws
        // JsonDataException.
        0 -> cities = listOfDeliveryCityResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cities", "cities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested arrays included, which keeps the
          // loop on key boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing cities key throws with the reader's JSON path instead of defaulting to an empty
    // list.
    return by.zalrezo.delivery.datasource.model.DeliveryCitiesResponse(
        cities = cities ?: throw Util.missingProperty("cities", "cities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: by.zalrezo.delivery.datasource.model.DeliveryCitiesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cities")
    listOfDeliveryCityResponseAdapter.toJson(writer, value_.cities)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact output length: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeliveryCitiesResponse").append(')') }
}
