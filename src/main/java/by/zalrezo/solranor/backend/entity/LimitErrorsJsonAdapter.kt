/*
 * Converts between a JSON object and LimitErrors. Each of the two limit dialogs goes to the
 * LimitErrorInfo adapter looked up from the same Moshi instance. Reading makes one pass over the
 * keys and builds the result at the end, and writing emits both keys in a fixed order.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes LimitErrors; either dialog may be absent or null, and unknown keys are skipped.
 */
public class LimitErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<LimitErrors>() {
    /**
     * 33 is the exact length of the text: 21 characters of prefix, 11 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LimitErrors").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("limitAdsInSingleCategoryPro",
            "limitCategoriesWithActiveAdsPro")

    /**
     * Both keys hold the same type, so a single delegate decodes both.
     */
    private val nullableLimitErrorInfoAdapter: JsonAdapter<LimitErrorInfo?> =
            moshi.adapter(LimitErrorInfo::class.java, emptySet(), "limitAdsInSingleCategoryPro")

    override fun fromJson(reader: JsonReader): LimitErrors {
        var limitAdsInSingleCategoryPro: LimitErrorInfo? = null
        var limitCategoriesWithActiveAdsPro: LimitErrorInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limitAdsInSingleCategoryPro = nullableLimitErrorInfoAdapter.fromJson(reader)
                1 -> limitCategoriesWithActiveAdsPro = nullableLimitErrorInfoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here
                    // together with its value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitErrors(
            limitAdsInSingleCategoryPro = limitAdsInSingleCategoryPro,
            limitCategoriesWithActiveAdsPro = limitCategoriesWithActiveAdsPro
        )
    }

    override fun toJson(writer: JsonWriter, value_: LimitErrors?) {
        // A null top-level value has no object to write, so it is rejected instead of emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limitAdsInSingleCategoryPro")
        nullableLimitErrorInfoAdapter.toJson(writer, value_.limitAdsInSingleCategoryPro)
        writer.name("limitCategoriesWithActiveAdsPro")
        nullableLimitErrorInfoAdapter.toJson(writer, value_.limitCategoriesWithActiveAdsPro)
        writer.endObject()
    }
}
