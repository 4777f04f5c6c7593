/*
 * Reads and writes InitializeResponse as a JSON object with the keys card_flow_id and status. It
 * uses a String adapter and a CardStatus adapter, both obtained from Moshi at construction.
 * fromJson accepts the keys in any order and ignores unknown ones, but both keys must be present
 * and non-null. toJson always writes card_flow_id first, then status.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InitializeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitializeResponse>() {
  /**
   * card_flow_id is index 0 and status is index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_flow_id", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardFlowId")

  private val cardStatusAdapter: JsonAdapter<CardStatus> = moshi.adapter(CardStatus::class.java, emptySet(),
      "status")

  /**
   * 40 is the length of GeneratedJsonAdapter(InitializeResponse): 21 + 18 + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("InitializeResponse")
      append(')')
   }

  public override fun fromJson(reader: JsonReader): InitializeResponse {
    var cardFlowId: String? = null
    var status: CardStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown structured fields leave
          // the loop at the next key.
          reader.skipValue()
        }

        0 -> {
          cardFlowId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardFlowId", "card_flow_id", reader)
        }

        1 -> {
          status = cardStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
      }
    }
    // The checks for missing keys run only after the object is closed.
    reader.endObject()
    return InitializeResponse(
        cardFlowId = cardFlowId ?:
            throw Util.missingProperty("cardFlowId", "card_flow_id", reader),
        status = status ?:
            throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: InitializeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_flow_id")
    stringAdapter.toJson(writer, value.cardFlowId)
    writer.name("status")
    cardStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
