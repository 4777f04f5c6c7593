/*
 * Converts between a JSON object and LimitErrorInfo with Moshi's streaming reader and writer.
 * fromJson makes one pass over the object, matches each key against a fixed name table and hands
 * its value to one of two delegate adapters taken from the Moshi instance at construction. toJson
 * writes the same four keys back in a fixed order.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes LimitErrorInfo; every key may be absent or null, and unknown keys are skipped.
 */
public class LimitErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LimitErrorInfo>() {
    /**
     * The capacity 36 is the exact length of the resulting text: 21 characters of prefix, 14 of
     * the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LimitErrorInfo").append(')')
    }

    /**
     * selectName returns a key's position in this list, so the order here fixes the branch numbers
     * below, from title at 0 to formUrl at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "button", "formUrl")

    /**
     * One delegate serves all three LocalizedValue keys; only the String key needs its own.
     */
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "formUrl")

    override fun fromJson(reader: JsonReader): LimitErrorInfo {
        var title: LocalizedValue? = null
        var description: LocalizedValue? = null
        var button: LocalizedValue? = null
        var formUrl: String? = null
        reader.beginObject()
        // A key that appears twice overwrites its earlier value, so the last one wins. A key that
        // never appears leaves its variable at null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableLocalizedValueAdapter.fromJson(reader)
                1 -> description = nullableLocalizedValueAdapter.fromJson(reader)
                2 -> button = nullableLocalizedValueAdapter.fromJson(reader)
                3 -> formUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitErrorInfo(
            title = title,
            description = description,
            button = button,
            formUrl = formUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LimitErrorInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value_.description)
        writer.name("button")
        nullableLocalizedValueAdapter.toJson(writer, value_.button)
        writer.name("formUrl")
        nullableStringAdapter.toJson(writer, value_.formUrl)
        writer.endObject()
    }
}
