/*
 * Converts a JSON object such as {"token":"x"} into TrustToken and back. Reading skips unknown
 * keys and fails when "token" is absent or null. Writing emits only that key.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [TrustToken].
 */
class TrustTokenJsonAdapter(moshi: Moshi) : JsonAdapter<TrustToken>() {

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): TrustToken {
    reader.beginObject()
    var token: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "token" and -1 for any other name. That name is then skipped
      // together with its value, including nested objects or arrays.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrustToken(
        token ?: throw missingProperty("token", "token", reader)
    )
  }

  /**
   * A null TrustToken is rejected here; wrapping this adapter with nullSafe() lets null be written
   * as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TrustToken?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TrustToken").append(')')
  }
}
