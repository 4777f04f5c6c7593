/*
 * Maps DeleteCustomTemplateRequest to and from {"template_id": n}. The Kotlin property is id but
 * the JSON key is template_id. The options table and the writer use the JSON name, while error
 * messages report both names. Unknown keys are skipped during reading.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteCustomTemplateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteCustomTemplateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCustomTemplateRequest)"

  override fun fromJson(reader: JsonReader): DeleteCustomTemplateRequest {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property id and the JSON key template_id, so either can be
        // traced.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "template_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"id":4} does not match the key and fails here as missing template_id.
    return DeleteCustomTemplateRequest(
        id = id ?: throw Util.missingProperty("id", "template_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCustomTemplateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template_id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
