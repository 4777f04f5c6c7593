/*
 * Converts a ProlongTextResponse to and from a JSON object whose only recognized key,
 * "prolong_ad", holds the prolongAd property. That value is decoded and encoded by the ProlongAd
 * adapter Moshi supplies. Other keys are skipped, and a missing or null "prolong_ad" throws.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProlongTextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProlongTextResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("prolong_ad")

  private val prolongAdAdapter: JsonAdapter<ProlongAd> = moshi.adapter(ProlongAd::class.java,
      emptySet(), "prolongAd")

  /**
   * 41 is 21 for "GeneratedJsonAdapter(" plus 19 for "ProlongTextResponse" plus 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProlongTextResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProlongTextResponse {
    reader.beginObject()
    var prolongAd: ProlongAd? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error passes both the Kotlin name and the JSON key, because here they differ.
        0 -> prolongAd = prolongAdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prolongAd",
            "prolong_ad", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProlongTextResponse(
        prolongAd = prolongAd ?: throw Util.missingProperty("prolongAd", "prolong_ad", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProlongTextResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prolong_ad")
    // The nested object's layout and its required-field checks come from the delegate adapter, not
    // from this class.
    prolongAdAdapter.toJson(writer, value_.prolongAd)
    writer.endObject()
  }
}
