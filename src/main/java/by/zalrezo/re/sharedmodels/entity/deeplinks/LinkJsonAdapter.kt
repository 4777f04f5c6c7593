/*
 * Converts Link to and from a JSON object whose one required key, "link", holds a string. Reading
 * fails with Moshi's errors on a null value or a missing key, skips other keys, and keeps the last
 * value of a repeated key. Writing emits just that key.
 */
package by.zalrezo.re.sharedmodels.entity.deeplinks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
      private val options: JsonReader.Options = JsonReader.Options.of("link")
    
      private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "link")
    
      override fun toString(): String = buildString(26) {
          append("GeneratedJsonAdapter(").append("Link").append(')')
      }
    
      override fun fromJson(reader: JsonReader): Link {
          var _reader = reader
          // This stays null until the key is read, so the check after the loop can detect a
          // missing key.
          var link: String? = null
          _reader.beginObject()
          while (_reader.hasNext()) {
              when (_reader.selectName(options)) {
                  // A JSON null fails here at once rather than being treated as absent.
                  0 -> link = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("link",
                      "link", _reader)
                  -1 -> {
                      // Unknown name, skip it.
                      _reader.skipName()
                      _reader.skipValue()
                  }
              }
          }
          _reader.endObject()
          // This fails only when no "link" key appeared, e.g. input {"other":1} reaches here with
          // link still null.
          return Link(
              link = link ?: throw Util.missingProperty("link", "link", _reader)
          )
      }
    
      override fun toJson(writer: JsonWriter, value: Link?) {
          if (value == null) {
              throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("link")
          stringAdapter.toJson(writer, value.link)
          writer.endObject()
      }
  }
