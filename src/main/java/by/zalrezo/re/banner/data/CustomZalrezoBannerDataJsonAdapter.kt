/*
 * Reads and writes CustomZalrezoBannerData as a JSON object with the keys title, body and price.
 * fromJson walks the object's keys and matches each one against options by index. Matched keys are
 * decoded with the shared string adapter; unknown keys are skipped. The constructor runs only
 * after all three keys have been seen. toJson writes the same three keys in a fixed order.
 */
package by.zalrezo.re.banner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomZalrezoBannerDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomZalrezoBannerData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CustomZalrezoBannerData {
        var title: String? = null
        var body: String? = null
        var price: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"title":"A","x":1,"body":"B","price":"9"} maps title to 0, x to -1
            // (skipped together with its value), body to 1 and price to 2. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails here, before the object ends; an
                // absent key fails later, as a missing property.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
            }
        }
        reader.endObject()
        return CustomZalrezoBannerData(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomZalrezoBannerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("price")
        stringAdapter.toJson(writer, value_.price)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("CustomZalrezoBannerData").append(')').toString()
    }
}
