/*
 * Converts RequestCodeResponse to and from JSON, treating code_token as required. Keys other than
 * code_token are skipped.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ATTENTION!
 * This code is generated automatically.
 * Do not modify this file manually!
 */
class RequestCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codeToken")

  override fun toString(): String = "GeneratedJsonAdapter(RequestCodeResponse)"

  override fun fromJson(reader: JsonReader): RequestCodeResponse {
    var codeToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"code_token":null}, throws here at once instead of waiting for
        // the object to end.
        0 -> codeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeToken",
            "code_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key, as in {"other":1}, passes the loop and then throws missingProperty here,
    // after endObject.
    return RequestCodeResponse(
        codeToken = codeToken ?: throw Util.missingProperty("codeToken", "code_token", reader)
    )
  }

  /**
   * Writes exactly one key. A null response throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RequestCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code_token")
    stringAdapter.toJson(writer, value_.codeToken)
    writer.endObject()
  }
}
