/*
 * Reads and writes AuthNotificationsRequest as a JSON object with the keys "confirm" and
 * "unsubscribe". The Boolean and List<Long> values go to adapters that Moshi builds once, in the
 * constructor. fromJson skips unknown keys and rejects an explicit null for either field. After
 * endObject it reports whichever required key is missing. toJson writes the two keys in a fixed
 * order.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class AuthNotificationsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthNotificationsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirm", "unsubscribe")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "confirmed")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * a List of boxed Long. An empty JSON array decodes to an empty list, which passes the null
     * checks.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "unselectedIds"
    )

    override fun fromJson(reader: JsonReader): AuthNotificationsRequest {
        var confirmed: Boolean? = null
        var unselectedIds: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> confirmed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmed", "confirm", reader)
                1 -> unselectedIds = listOfLongAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unselectedIds", "unsubscribe", reader)
            }
        }
        reader.endObject()

        // Arguments are evaluated left to right, so if both keys are absent the error names
        // "confirm" and never reaches "unsubscribe".
        return AuthNotificationsRequest(
            confirmed ?: throw Util.missingProperty("confirmed", "confirm", reader),
            unselectedIds ?: throw Util.missingProperty("unselectedIds", "unsubscribe", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthNotificationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirm")
        booleanAdapter.toJson(writer, value_.confirmed)
        writer.name("unsubscribe")
        listOfLongAdapter.toJson(writer, value_.unselectedIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthNotificationsRequest)"
    }
}
