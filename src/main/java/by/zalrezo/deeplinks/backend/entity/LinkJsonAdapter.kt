/*
 * Converts between JSON objects and Link, where "link" must be present and non-null. Reading loops
 * over the keys, keeps only "link" and skips the rest, and checks for a missing value once the
 * object has been read. Writing emits just that key.
 */
package by.zalrezo.deeplinks.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  public override fun fromJson(reader: JsonReader): Link {
    var link: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once; if the key appears more than once, the last value wins.
        0 -> link = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'link' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} throws because link is missing, and {"link":"x","other":1} gives Link("x").
    return Link(
        link = link ?: throw JsonDataException("Required property 'link' missing at ${reader.path}")
        )
  }

  public override fun toJson(writer: JsonWriter, value: Link?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Link").append(')')
    }

  /**
   * Index 0 from selectName stands for "link"; every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  /**
   * This adapter is fetched from Moshi once, when the adapter is constructed, and is reused for
   * each read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")
}
