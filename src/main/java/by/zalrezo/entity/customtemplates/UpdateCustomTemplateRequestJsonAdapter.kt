/*
 * Reads and writes UpdateCustomTemplateRequest for Moshi while requiring both fields. fromJson
 * accepts keys in any order and keeps each value in a nullable local. It builds the object only
 * after endObject, once both values are present. toJson writes template_id then template through
 * the int and string adapters obtained from the supplied Moshi.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCustomTemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCustomTemplateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("template_id", "template")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "template")

    override fun fromJson(reader: JsonReader): UpdateCustomTemplateRequest {
        // The nullable locals record whether each key was seen, and a duplicate key simply
        // overwrites the earlier value.
        var id: Int? = null
        var template: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either non-null field fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "template_id", reader)
                1 -> template = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template", "template", reader)
            }
        }
        reader.endObject()
        // A key that never appeared fails with missingProperty, so {"template_id": 5} throws for
        // template.
        return UpdateCustomTemplateRequest(
            id = id ?: throw Util.missingProperty("id", "template_id", reader),
            template = template ?: throw Util.missingProperty("template", "template", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCustomTemplateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template_id")
        intAdapter.toJson(writer, value.id)
        writer.name("template")
        stringAdapter.toJson(writer, value.template)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomTemplateRequest)"

}
