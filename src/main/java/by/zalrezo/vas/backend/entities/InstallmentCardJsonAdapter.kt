/*
 * Reads and writes InstallmentCard as a JSON object with keys "icon" and "name", using one String
 * adapter for both. There are no defaults to apply, so fromJson rejects a null value as soon as it
 * is read and rejects a missing key once the object ends.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallmentCardJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InstallmentCard").append(')') }

  override fun fromJson(reader: JsonReader): InstallmentCard {
    var icon: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a key absent from the object reaches here as null, since an explicit JSON null has
    // already thrown unexpectedNull.
    if (icon == null) {
      throw Util.missingProperty("icon", "icon", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return InstallmentCard(
        icon = icon,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: InstallmentCard?) {
    // Null is refused because this adapter is non-null; callers wrap it in nullSafe() to write
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
