/*
 * Converts Page to and from a JSON object with the keys label, num and token. Reading matches each
 * key against a prebuilt options table and decodes it through shared nullable adapters. Unknown
 * keys are skipped, and a missing key leaves its field null. Writing always emits all three keys
 * and passes null values to the nullable adapters.
 */
package by.zalrezo.re.core.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "num", "token")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * The boxed Long type lets a JSON null decode to a null num, which a primitive long could not
     * hold.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "num")

    override fun fromJson(reader: JsonReader): Page {
        var label: String? = null
        var num: Long? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is label, 1 is num and 2 is
            // token, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> num = nullableLongAdapter.fromJson(reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Page(
            label = label,
            num = num,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value: Page?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("num")
        nullableLongAdapter.toJson(writer, value.num)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Page)"
}
