/*
 * Reads and writes IdentifyResponse as a JSON object whose only recognised key is user_identify.
 * The nested value goes through a UserIdentify adapter obtained from Moshi. Any other keys are
 * skipped on read and never written back.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdentifyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdentifyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_identify")

  private val userIdentifyAdapter: JsonAdapter<UserIdentify> = moshi.adapter(UserIdentify::class.java,
      emptySet(), "userIdentify")

  /**
   * 38 is the length of GeneratedJsonAdapter(IdentifyResponse): 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("IdentifyResponse")
      append(')')
   }

  public override fun fromJson(reader: JsonReader): IdentifyResponse {
    var userIdentify: UserIdentify? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null for user_identify throws at once, rather than waiting for the
          // missing-property check after endObject.
          userIdentify = userIdentifyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userIdentify", "user_identify", reader)
        }
      }
    }
    reader.endObject()
    return IdentifyResponse(
        userIdentify = userIdentify ?:
            throw Util.missingProperty("userIdentify", "user_identify", reader)
    )
  }

  /**
   * A null value throws NullPointerException, so callers that need null output must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: IdentifyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_identify")
    userIdentifyAdapter.toJson(writer, value.userIdentify)
    writer.endObject()
  }
}
