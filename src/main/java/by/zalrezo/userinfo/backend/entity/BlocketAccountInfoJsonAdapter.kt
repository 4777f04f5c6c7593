/*
 * Converts JSON objects with "status" and "params" keys into BlocketAccountInfo and back. The
 * string and the list of Param entries are handled by adapters taken from the supplied Moshi.
 * Reading accepts the keys in any order and skips unknown ones. It fails when either key is absent
 * or null, and writing emits both keys.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [BlocketAccountInfo].
 */
class BlocketAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlocketAccountInfo>() {

  /**
   * Each index here drives a when branch in fromJson: 0 is status and 1 is params.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Each Param element is converted by whatever adapter the Moshi instance holds for Param.
   */
  private val listOfParamAdapter: JsonAdapter<List<BlocketAccountInfo.Param>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlocketAccountInfo.Param::class.java),
          emptySet(), "params")

  override fun fromJson(reader: JsonReader): BlocketAccountInfo {
    reader.beginObject()
    var status: String? = null
    var params: List<BlocketAccountInfo.Param>? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        1 -> params = listOfParamAdapter.fromJson(reader) ?: throw unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read; for example, {"status":"ok"} fails
    // here on params.
    return BlocketAccountInfo(
        status = status ?: throw missingProperty("status", "status", reader),
        params = params ?: throw missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BlocketAccountInfo?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("params")
    listOfParamAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("BlocketAccountInfo").append(')')
  }
}
