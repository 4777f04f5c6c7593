/*
 * Reads and writes InstallmentPromoConfig as a JSON object. The keys cards, cardsTime, title and
 * actionText are required, and description may be null or absent. fromJson fills nullable locals
 * while scanning keys and rejects an explicit null for a required key at once. After the object
 * closes, it rejects any required key that never appeared. toJson writes all five keys in a fixed
 * order and maps the property action back to actionText.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstallmentPromoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentPromoConfig>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InstallmentPromoConfig").append(')')
    }

    /**
     * selectName returns a position in this list, so the order must match the when branches;
     * position 4, actionText, fills action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "cardsTime", "title",
            "description", "actionText")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter< LocalizedValue>(LocalizedValue::class.java, emptySet(), "cards")

    /**
     * This adapter is shared by title and action. description uses the nullable adapter of the
     * same type, so no null check follows its read.
     */
    private val localizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>> = moshi.adapter< LocalizedValueGeneric<SpanContent>>(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(), "title")

    private val nullableLocalizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>?> = moshi.adapter< LocalizedValueGeneric<SpanContent>?>(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(), "description")

    override fun fromJson(reader: JsonReader): InstallmentPromoConfig {
        var cards: LocalizedValue? = null
        var cardsTime: LocalizedValue? = null
        var title: LocalizedValueGeneric<SpanContent>? = null
        var description: LocalizedValueGeneric<SpanContent>? = null
        var action: LocalizedValueGeneric<SpanContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If a key repeats, the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cards = localizedValueAdapter.fromJson(reader)
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "cards", reader)
                    }
                }
                1 -> {
                    cardsTime = localizedValueAdapter.fromJson(reader)
                    if (cardsTime == null) {
                        throw Util.unexpectedNull("cardsTime", "cardsTime", reader)
                    }
                }
                2 -> {
                    title = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    // There is no null check, so a JSON null and an absent key both leave
                    // description null, which the nullable property accepts.
                    description = nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                }
                4 -> {
                    action = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    if (action == null) {
                        // Errors name both the property action and the JSON key actionText, so the
                        // message points at the key as it appears in the input.
                        throw Util.unexpectedNull("action", "actionText", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order after endObject, so only the first missing key is
        // reported. For example, if both title and actionText are missing, the error names title.
        if (cards == null) {
            throw Util.missingProperty("cards", "cards", reader)
        }
        if (cardsTime == null) {
            throw Util.missingProperty("cardsTime", "cardsTime", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (action == null) {
            throw Util.missingProperty("action", "actionText", reader)
        }
        return InstallmentPromoConfig(
                cards = cards,
                cardsTime = cardsTime,
                title = title,
                description = description,
                action = action
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstallmentPromoConfig?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null. Whether a null
        // description appears as a key depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        localizedValueAdapter.toJson(writer, value_.cards)

        writer.name("cardsTime")
        localizedValueAdapter.toJson(writer, value_.cardsTime)

        writer.name("title")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.description)

        writer.name("actionText")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.action)

        writer.endObject()
    }
}
