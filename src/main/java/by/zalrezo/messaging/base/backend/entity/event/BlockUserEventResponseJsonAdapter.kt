/*
 * Converts BlockUserEventResponse to and from a JSON object whose single "conv_ids" key holds an
 * array of strings. fromJson scans keys through options and decodes the array with
 * listOfStringAdapter. toJson writes the same key, so its output reads back through fromJson.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class BlockUserEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockUserEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conv_ids")

  /**
   * The parameterized List<String> type makes Moshi supply a list adapter that decodes each
   * element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "conversationsIds")

  override fun fromJson(reader: JsonReader): BlockUserEventResponse {
    // Null until "conv_ids" is read. An empty array is accepted and yields an empty list.
    var conversationsIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the array throws here; only an absent key reaches the check after the
          // loop.
          conversationsIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationsIds",
              "conv_ids", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole values, nested ones included, so
          // extra fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws a missing-property error when "conv_ids" never appeared in the object.
    return BlockUserEventResponse(conversationsIds ?: throw Util.missingProperty("conversationsIds", "conv_ids",
        reader))
  }

  override fun toJson(writer: JsonWriter, value: BlockUserEventResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conv_ids")
    listOfStringAdapter.toJson(writer, value.conversationsIds)
    writer.endObject()
  }

  /**
   * 44 = 21 prefix characters + 22 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BlockUserEventResponse").append(')') }
}
