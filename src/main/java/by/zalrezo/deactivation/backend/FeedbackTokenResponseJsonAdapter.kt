/*
 * Moshi adapter for FeedbackTokenResponse. It reads the object name by name, keeps only "token"
 * and skips any other name. It writes the value back as a one-field object. Parsing throws if
 * token is absent or null, and writing throws on a null value.
 */
package by.zalrezo.deactivation.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackTokenResponse>() {
  /**
   * Pre-encoded names: selectName returns 0 for "token" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): FeedbackTokenResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here. If the token key appears twice, the last value
          // wins.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedbackTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeedbackTokenResponse").append(')') }
}
