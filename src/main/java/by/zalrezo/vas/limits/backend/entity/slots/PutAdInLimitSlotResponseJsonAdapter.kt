/*
 * Converts between a JSON object and PutAdInLimitSlotResponse, whose only field is status.
 * fromJson skips every name except status and fails on a JSON null or an absent status. toJson
 * writes a one-name object back.
 */
package by.zalrezo.vas.limits.backend.entity.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutAdInLimitSlotResponseJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<PutAdInLimitSlotResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): PutAdInLimitSlotResponse {
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        // If status appears more than once, each later value overwrites the earlier one, so the
        // last occurrence wins.
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
      }
    }
    reader.endObject()
    // An empty object {} ends the loop with status still null, so this throws missingProperty.
    return PutAdInLimitSlotResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PutAdInLimitSlotResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 46 is 21 prefix characters, plus 24 for the class name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PutAdInLimitSlotResponse").append(')') }
}
