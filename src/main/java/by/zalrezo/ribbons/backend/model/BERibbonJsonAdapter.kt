/*
 * Moshi adapter that reads and writes BERibbon as a JSON object with four keys. Unknown keys are
 * skipped. A missing key, or a key set to null, makes fromJson throw rather than build a partial
 * ribbon.
 */
package by.zalrezo.ribbons.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BERibbonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BERibbon>() {
    /**
     * Indexes match the when branches in fromJson: 0 code, 1 color, 2 label_color, 3 label.
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "color", "label_color",
            "label")

    /**
     * Shared by all three string fields: code, color and label_color.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BERibbon").append(')')
    }

    /**
     * Each field starts null, so a field that is still null after the loop means its key never
     * appeared.
     */
    public override fun fromJson(reader: JsonReader): BERibbon {
        var code: String? = null
        var color: String? = null
        var labelColor: String? = null
        var label: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but set to JSON null fails here with unexpectedNull.
                    // An absent key fails later with missingProperty.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "code", "code", reader)
                }

                1 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "color", "color", reader)
                }

                2 -> {
                    labelColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "labelColor", "label_color", reader)
                }

                3 -> {
                    label = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label", "label", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName does not consume a name it fails
                    // to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins; for example, "code":"a" followed by "code":"b"
        // yields code "b".
        return BERibbon(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                labelColor = labelColor ?: throw Util.missingProperty("labelColor", "label_color",
                        reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BERibbon?) {
        // Only non-null values can be written; a nullable BERibbon must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and labelColor goes out under its wire name
        // label_color.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("label_color")
        stringAdapter.toJson(writer, value_.labelColor)
        writer.name("label")
        localizedValueAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
