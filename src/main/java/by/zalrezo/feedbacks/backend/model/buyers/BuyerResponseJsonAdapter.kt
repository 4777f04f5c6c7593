/*
 * Turns a buyer object into BuyerResponse and back. The reader starts every field at the
 * constructor default, then overwrites a field each time its key turns up. Index i from selectName
 * stands for the i-th name in options. After the object closes, only id is enforced. The writer
 * emits all six keys in a fixed order, nulls included.
 */
package by.zalrezo.feedbacks.backend.model.buyers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class BuyerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerResponse>() {
    /**
     * The order here sets the indexes used in fromJson's when, so reordering these names changes
     * which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "profile_pictire_url",
            "last_message_preview", "last_message_timestamp", "already_rated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "alreadyRated")

    override fun fromJson(reader: JsonReader): BuyerResponse {
        var id: String? = null
        var name: String? = null
        var avatar: String? = null
        var preview: String? = null
        var date: ZonedDateTime? = null
        // Starts at false, so an absent already_rated gives false. An explicit null still fails in
        // branch 5.
        var alreadyRated = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id throws here. If id is absent, the missingProperty check
                // after endObject throws instead.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Unlike id, these optional strings accept an explicit null and keep it.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> avatar = nullableStringAdapter.fromJson(reader)
                3 -> preview = nullableStringAdapter.fromJson(reader)
                4 -> date = nullableZonedDateTimeAdapter.fromJson(reader)
                5 -> alreadyRated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alreadyRated", "already_rated", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyerResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                avatar = avatar,
                preview = preview,
                date = date,
                alreadyRated = alreadyRated
        )
    }

    /**
     * The nullable fields are written as explicit JSON nulls, not left out, so every written
     * object has all six keys.
     */
    override fun toJson(writer: JsonWriter, value: BuyerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("profile_pictire_url")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("last_message_preview")
        nullableStringAdapter.toJson(writer, value.preview)
        writer.name("last_message_timestamp")
        nullableZonedDateTimeAdapter.toJson(writer, value.date)
        writer.name("already_rated")
        booleanAdapter.toJson(writer, value.alreadyRated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BuyerResponse)"
}
