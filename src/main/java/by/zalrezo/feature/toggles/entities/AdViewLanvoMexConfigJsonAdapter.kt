/*
 * Reads and writes AdViewLanvoMexConfig as a JSON object whose two keys must both be present and
 * non-null. Unknown keys are skipped. An explicit null fails at once with unexpectedNull, while a
 * key that never appears fails after the object closes with missingProperty. If a key repeats, the
 * last value wins.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for AdViewLanvoMexConfig; buyer and seller share one adapter because both have the
 * same parameterized type.
 */
class AdViewLanvoMexConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdViewLanvoMexConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lanvoMexInfoBuyer",
        "lanvoMexInfoSeller")

    /**
     * The property name passed here only labels lookup errors, so reusing infoBuyer for the seller
     * field does not affect parsing.
     */
    private val localizedValueGenericOfSpanContentAdapter:
            JsonAdapter<LocalizedValueGeneric<SpanContent>> =
        moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
            SpanContent::class.java), emptySet(), "infoBuyer")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("AdViewLanvoMexConfig").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdViewLanvoMexConfig {
        var infoBuyer: LocalizedValueGeneric<SpanContent>? = null
        var infoSeller: LocalizedValueGeneric<SpanContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    infoBuyer = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    // A null here is treated as a data error rather than as absence, so the error
                    // names both the Kotlin property and the JSON key.
                    if (infoBuyer == null) {
                        throw Util.unexpectedNull("infoBuyer", "lanvoMexInfoBuyer", reader)
                    }
                }
                1 -> {
                    infoSeller = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    if (infoSeller == null) {
                        throw Util.unexpectedNull("infoSeller", "lanvoMexInfoSeller", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching here with a field still null means its key never appeared, because null values
        // already threw inside the loop.
        return AdViewLanvoMexConfig(
            infoBuyer = infoBuyer ?: throw Util.missingProperty("infoBuyer", "lanvoMexInfoBuyer",
                reader),
            infoSeller = infoSeller ?: throw Util.missingProperty("infoSeller",
                "lanvoMexInfoSeller", reader)
        )
    }

    /**
     * Both keys are always written, in buyer-then-seller order, through the same shared adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AdViewLanvoMexConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lanvoMexInfoBuyer")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.infoBuyer)
        writer.name("lanvoMexInfoSeller")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.infoSeller)
        writer.endObject()
    }
}
