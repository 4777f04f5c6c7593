/*
 * Converts AttachmentPayloadParams to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson walks the object's keys once, matches each against the options table, and keeps
 * each matched value in a nullable local. It builds the object only after endObject, and throws if
 * any of the four keys was absent. toJson writes all four keys in a fixed order. The int and
 * string delegate adapters come from the Moshi instance passed to the constructor and are shared
 * by every call.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AttachmentPayloadParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentPayloadParams>() {
  /**
   * Each name's index in this list is the branch number in fromJson's when, so reordering these
   * names means changing the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_size", "file_name",
      "download_link", "mime_type")

  /**
   * A file_size that is not a JSON number that fits in Int, such as 3000000000, makes the read
   * fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "size")

  /**
   * This one string adapter serves fileName, downloadLink and mimeType; the last argument names
   * only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): AttachmentPayloadParams {
    // Null means the key has not been seen yet; a key that appears twice keeps its last value.
    var size: Int? = null
    var fileName: String? = null
    var downloadLink: String? = null
    var mimeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "file_size",
              reader)
        }
        1 -> {
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "file_name", reader)
        }
        2 -> {
          downloadLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadLink",
              "download_link", reader)
        }
        3 -> {
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "mime_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays, so extra
          // keys sent by the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a missing required key is reported only after this, once the
    // whole object has been read.
    reader.endObject()
    return AttachmentPayloadParams(
        size = size ?: throw Util.missingProperty("size", "file_size", reader),
        fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
        downloadLink = downloadLink ?: throw Util.missingProperty("downloadLink", "download_link",
            reader),
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mime_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AttachmentPayloadParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every field is always written.
    writer.beginObject()
    writer.name("file_size")
    intAdapter.toJson(writer, value.size)
    writer.name("file_name")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("download_link")
    stringAdapter.toJson(writer, value.downloadLink)
    writer.name("mime_type")
    stringAdapter.toJson(writer, value.mimeType)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AttachmentPayloadParams").append(')') }
}
