/*
 * Reads and writes AttachmentUploadResponse as a JSON object with two string keys, filename and
 * download_url. fromJson collects each key into a nullable local while scanning and skips unknown
 * keys. It builds the object after the closing brace, and throws if either key is missing or null.
 * toJson always writes both keys, in the same order as options.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AttachmentUploadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "download_url")

  /**
   * This adapter is shared by both fields; the JSON key filename feeds the id property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): AttachmentUploadResponse {
    var id: String? = null
    var downloadUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for filename throws here, during the scan, whereas a missing key fails
          // only after the object ends.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "filename", reader)
        }
        1 -> {
          downloadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadUrl",
              "download_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with download_url but no filename throws missingProperty for id, naming
    // the JSON key filename.
    return AttachmentUploadResponse(
        id = id ?: throw Util.missingProperty("id", "filename", reader),
        downloadUrl = downloadUrl ?: throw Util.missingProperty("downloadUrl", "download_url",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AttachmentUploadResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writer uses the JSON key filename for id, so a round trip through toJson and fromJson
    // keeps the same names.
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value.id)
    writer.name("download_url")
    stringAdapter.toJson(writer, value.downloadUrl)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the result: a 21-character prefix, a 24-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("AttachmentUploadResponse").append(')') }
}
