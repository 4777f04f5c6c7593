/*
 * Maps CreateCustomTemplateRequest to and from a one-key JSON object, {"template": "..."}. Parsing
 * collects the string in a nullable local and skips any other key. It builds the request only
 * after endObject, so extra fields sent alongside do not break it. Writing emits only that one
 * key.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomTemplateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateCustomTemplateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "template")

  override fun toString(): String = "GeneratedJsonAdapter(CreateCustomTemplateRequest)"

  override fun fromJson(reader: JsonReader): CreateCustomTemplateRequest {
    var template: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty string is accepted. A null result is rejected with an error naming "template".
        0 -> template = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template",
            "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking the key, such as {"x":1}, arrives here with template still null and fails
    // as missing.
    return CreateCustomTemplateRequest(
        template = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateCustomTemplateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template")
    stringAdapter.toJson(writer, value_.template)
    writer.endObject()
  }
}
