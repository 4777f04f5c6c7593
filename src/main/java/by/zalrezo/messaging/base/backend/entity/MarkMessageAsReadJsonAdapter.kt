/*
 * Converts MarkMessageAsRead to and from a JSON object with one numeric key, sequence_id, held as
 * seqId. fromJson accepts keys in any order, skips unknown names and builds the object only after
 * the closing brace. If sequence_id repeats, the last value wins. toJson writes the single field
 * back.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkMessageAsReadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsRead>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sequence_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "seqId")

  override fun fromJson(reader: JsonReader): MarkMessageAsRead {
    reader.beginObject()
    var seqId: Long? = null
    while (reader.hasNext()) {
      // selectName gives 0 for sequence_id and -1 for any other name. For -1, both the key and its
      // value are skipped so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          // seqId
          seqId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqId",
              "sequence_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, while an explicit null has already failed inside the loop, so the
    // two cases raise different errors.
    return MarkMessageAsRead(
        seqId = seqId ?: throw Util.missingProperty("seqId", "sequence_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkMessageAsRead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequence_id")
    longAdapter.toJson(writer, value_.seqId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("MarkMessageAsRead").append(')')
  }
}
